package cn.alrevan.smarthome.smartlib.holder;

class ClientHolder {
    public static CommandRequestBuilder client = new CommandRequestBuilder();
}
