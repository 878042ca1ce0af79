/*
 * Models the command list for one device. DataBean holds an int DeviceId and CommandItemsBean
 * entries. Each command item pairs its capitalized command fields with three members that are
 * initialized on construction: two Time objects and the public ObservableBoolean isCheck. Android
 * data binding can observe isCheck and be notified when it changes.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response.sence;

import android.databinding.ObservableBoolean;

import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;
import cn.alrevan.smarthome.smartlib.bean.scene.Time;

import java.util.List;

public class GetDeviceCommandResponse extends BaseBeanResponse<GetDeviceCommandResponse.DataBean> {

    public static class DataBean extends BaseDataBean{
        /**
         * Primitive int, so an absent key reads as 0. SongResponse holds its DeviceId as a String
         * instead.
         */
        private int DeviceId;
        /**
         * Null until set or filled; each element is a separate CommandItemsBean with its own Time
         * and isCheck instances.
         */
        private List<CommandItemsBean> CommandItems;

        public int getDeviceId() {
            return DeviceId;
        }

        public void setDeviceId(int DeviceId) {
            this.DeviceId = DeviceId;
        }

        public List<CommandItemsBean> getCommandItems() {
            return CommandItems;
        }

        public void setCommandItems(List<CommandItemsBean> CommandItems) {
            this.CommandItems = CommandItems;
        }

        public static class CommandItemsBean {
            private int CommandGroupConfigID;
            private int CommandID;
            private String CommandCode;
            private boolean BHaveParams;
            private String CommandName;
            private String Remark;
            /**
             * Starts as a fresh Time for each constructed item, so getDelayTime returns non-null
             * unless setDelayTime is given null. Editing one item's delay leaves other items
             * unchanged.
             */
            private Time delayTime = new Time();
            /**
             * Initialized the same way as delayTime, with its own Time instance per constructed
             * item.
             */
            private Time continueTime = new Time();
            /**
             * Public field with no getter or setter. ObservableBoolean.set notifies registered
             * callbacks when the value changes, so bound views update without the field being
             * replaced. It starts false for each new item.
             */
            public ObservableBoolean isCheck = new ObservableBoolean(false);

            public Time getDelayTime() {
                return delayTime;
            }

            /**
             * Replaces the Time object itself, so holders of the old instance keep seeing the old
             * values.
             */
            public void setDelayTime(Time delayTime) {
                this.delayTime = delayTime;
            }

            public Time getContinueTime() {
                return continueTime;
            }

            public void setContinueTime(Time continueTime) {
                this.continueTime = continueTime;
            }

            public int getCommandGroupConfigID() {
                return CommandGroupConfigID;
            }

            public void setCommandGroupConfigID(int CommandGroupConfigID) {
                this.CommandGroupConfigID = CommandGroupConfigID;
            }

            public int getCommandID() {
                return CommandID;
            }

            public void setCommandID(int CommandID) {
                this.CommandID = CommandID;
            }

            public String getCommandCode() {
                return CommandCode;
            }

            public void setCommandCode(String CommandCode) {
                this.CommandCode = CommandCode;
            }

            public String getCommandName() {
                return CommandName;
            }

            public void setCommandName(String CommandName) {
                this.CommandName = CommandName;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            /**
             * Follows the is-prefix form for a boolean and keeps the capital B of the field name.
             */
            public boolean isBHaveParams() {
                return BHaveParams;
            }

            public void setBHaveParams(boolean BHaveParams) {
                this.BHaveParams = BHaveParams;
            }
        }
    }
}
