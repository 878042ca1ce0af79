/*
 * JVM class initialization creates the single RetrofitManager on the first getInstance call.
 */
package cn.alrevan.smarthome.smartlib.net;

class RetrofitManagerHolder {
    static final RetrofitManager INSTANCE = new RetrofitManager();
}
