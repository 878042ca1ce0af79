package cn.alrevan.smarthome.smartlib.bean.net.response;

/**
 * Reply whose Data carries only Message.
 */
public class MsgResponse extends BaseBeanResponse<BaseDataBean> {
}
