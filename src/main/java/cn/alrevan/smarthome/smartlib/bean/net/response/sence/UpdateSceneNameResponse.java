/*
 * Fixes T of BaseBeanResponse to the nested DataBean, so getData().getId() needs no cast.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response.sence;

import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;

/**
 * Reply to UpdateUserSence; Data.Id is the id of the scene that was created or renamed.
 */
public class UpdateSceneNameResponse extends BaseBeanResponse<UpdateSceneNameResponse.DataBean> {

    public static class DataBean extends BaseDataBean {
        /**
         * An int, so a reply without Id leaves it at 0.
         */
        private int Id;

        public int getId() {
            return Id;
        }
    }
}
