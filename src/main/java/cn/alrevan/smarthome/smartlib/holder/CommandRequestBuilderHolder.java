/*
 * Keeps one CommandRequestBuilder, built when this class loads, shared within the package.
 */
package cn.alrevan.smarthome.smartlib.holder;

class CommandRequestBuilderHolder {
    public static CommandRequestBuilder instance = new CommandRequestBuilder();
}
