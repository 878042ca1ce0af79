/*
 * Holds the commands set for one device in one scene on one channel. Each nested SenceDeviceAction
 * pairs a command number with parameter entries from the device-command-parameters response, plus
 * a duration and a delay. Getters return the stored lists themselves, so any change made through
 * them is seen by every holder of this object.
 */
package cn.alrevan.smarthome.smartlib.bean.scene;

import cn.alrevan.smarthome.smartlib.bean.net.response.sence.GetDeviceCommandParamsResponse;

import java.util.List;

public class DeviceActionStorage {
    private int Channel;
    private int SenceId;
    private int DeviceId;
    private List<SenceDeviceAction> SenceDeviceActions;

    /**
     * Leaves the ints at 0 and the action list null until the setters run.
     */
    public DeviceActionStorage() {
    }

    /**
     * Stores the given list reference without copying it.
     */
    public DeviceActionStorage(int channel, int senceId, int deviceId, List<SenceDeviceAction> senceDeviceActions) {
        Channel = channel;
        SenceId = senceId;
        DeviceId = deviceId;
        SenceDeviceActions = senceDeviceActions;
    }

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int channel) {
        Channel = channel;
    }

    public int getSenceId() {
        return SenceId;
    }

    public void setSenceId(int senceId) {
        SenceId = senceId;
    }

    public int getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(int deviceId) {
        DeviceId = deviceId;
    }

    public List<SenceDeviceAction> getSenceDeviceActions() {
        return SenceDeviceActions;
    }

    public void setSenceDeviceActions(List<SenceDeviceAction> senceDeviceActions) {
        SenceDeviceActions = senceDeviceActions;
    }

    public static class SenceDeviceAction {
        private int Command;
        /**
         * Reuses the bean type from the command-parameters response, so values fetched for a
         * device can be stored here without conversion.
         */
        private List<GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean> Parameters;
        /**
         * 该指令执行多久
         */
        private int duration = -1;
        /**
         * 该指令的延时执行时间
         */
        private int delay = -1;

        public int getCommand() {
            return Command;
        }

        public void setCommand(int command) {
            Command = command;
        }

        public List<GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean> getParameters() {
            return Parameters;
        }

        public void setParameters(List<GetDeviceCommandParamsResponse.DataBean.ParamDataBean.DeviceActionsBean> parameters) {
            Parameters = parameters;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getDelay() {
            return delay;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }
    }
}
