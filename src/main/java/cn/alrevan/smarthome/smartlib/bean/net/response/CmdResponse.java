/*
 * Holds a command reply as a Result string plus a Data payload kept as an untyped Gson JsonObject,
 * so callers read its members by key rather than through typed getters.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response;

import com.google.gson.JsonObject;

public class CmdResponse extends BaseResponse{
    private String Result;
    private JsonObject Data;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public JsonObject getData() {
        return Data;
    }

    public void setData(JsonObject data) {
        Data = data;
    }
}
