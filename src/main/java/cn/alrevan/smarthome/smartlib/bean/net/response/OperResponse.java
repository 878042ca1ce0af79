package cn.alrevan.smarthome.smartlib.bean.net.response;

/**
 * Reply to an operation (SMS code, register); Data carries only Message.
 */
public class OperResponse extends BaseBeanResponse<BaseDataBean> {
}
