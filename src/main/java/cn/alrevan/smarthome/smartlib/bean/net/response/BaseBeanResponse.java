/*
 * Read-only generic reply bean: both fields have getters only and stay null unless set when a
 * reply is parsed.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response;

/**
 * HTTP reply {"Result":"Success"|..,"Data":{..,"Message"}}. Subclasses fix T, so Gson reads Data as
 * that bean.
 */
public class BaseBeanResponse<T extends BaseDataBean> {

    /**
     * "Success" when the command worked; anything else is a failure explained by Data.Message.
     */
    private String Result;
    /**
     * Typed T, so getData needs no cast.
     */
    private T Data;

    public String getResult() {
        return Result;
    }

    public T getData() {
        return Data;
    }
}
