package cn.alrevan.smarthome.smartlib.bean.net.response.sence;

import cn.alrevan.smarthome.smartlib.bean.home.SceneData;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;

/**
 * One page of the scene list; Data is a SceneData with its SenceList.
 */
public class SceneResponse extends BaseBeanResponse<SceneData> {
}
