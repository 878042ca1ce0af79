/*
 * Models a scene reply as a four-level tree: DataBean holds one SenceDataBean, which holds
 * DevicesBean entries. Each DevicesBean has DeviceActionsBean entries, and each of those has
 * ActionParamsBean entries. The three lowest levels implement Serializable, so a single device
 * together with its actions and parameters can be written by default Java serialization, provided
 * the List objects used are serializable too. Fields such as SenceId, SenceDeviceID and
 * SenceDeviceActionID sit alongside the nesting; nothing here checks them against the Id of the
 * enclosing object.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response.sence;

import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;

import java.io.Serializable;
import java.util.List;

public class SceneDeviceResponse extends BaseBeanResponse<SceneDeviceResponse.DataBean>{

    public static class DataBean extends BaseDataBean{

        /**
         * A single object, not a list, and null until set or filled. A chain such as
         * getSenceData().getDevices() therefore needs a null check at each step.
         */
        private SenceDataBean SenceData;

        public SenceDataBean getSenceData() {
            return SenceData;
        }

        public void setSenceData(SenceDataBean SenceData) {
            this.SenceData = SenceData;
        }

        /**
         * Neither this class nor DataBean implements Serializable. Default Java serialization
         * therefore works only from DevicesBean downward, not on the whole scene.
         */
        public static class SenceDataBean {
            /**
             * Id, UserId and SortId are ints defaulting to 0, so an absent value is
             * indistinguishable from a real 0.
             */
            private int Id;
            private String Name;
            private int UserId;
            private int SortId;
            private List<DevicesBean> Devices;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public int getSortId() {
                return SortId;
            }

            public void setSortId(int SortId) {
                this.SortId = SortId;
            }

            public List<DevicesBean> getDevices() {
                return Devices;
            }

            public void setDevices(List<DevicesBean> Devices) {
                this.Devices = Devices;
            }

            /**
             * Serializable with no serialVersionUID declared, so the JVM derives one from the
             * class shape. Adding or removing a field changes that value, and bytes written before
             * the change then fail to read back.
             */
            public static class DevicesBean implements Serializable{
                private int Id;
                private int SenceId;
                private int DeviceId;
                /**
                 * Address, Channel and DeviceType are plain ints with no range or meaning checked
                 * in this class.
                 */
                private int Address;
                private int Channel;
                private String DeviceName;
                private int DeviceType;
                /**
                 * For a DevicesBean to serialize, every element here must be Serializable, which
                 * DeviceActionsBean is, and the List implementation must be serializable as well.
                 */
                private List<DeviceActionsBean> DeviceActions;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getSenceId() {
                    return SenceId;
                }

                public void setSenceId(int SenceId) {
                    this.SenceId = SenceId;
                }

                public int getDeviceId() {
                    return DeviceId;
                }

                public void setDeviceId(int DeviceId) {
                    this.DeviceId = DeviceId;
                }

                public int getAddress() {
                    return Address;
                }

                public void setAddress(int Address) {
                    this.Address = Address;
                }

                public int getChannel() {
                    return Channel;
                }

                public void setChannel(int Channel) {
                    this.Channel = Channel;
                }

                public String getDeviceName() {
                    return DeviceName;
                }

                public void setDeviceName(String DeviceName) {
                    this.DeviceName = DeviceName;
                }

                public int getDeviceType() {
                    return DeviceType;
                }

                public void setDeviceType(int DeviceType) {
                    this.DeviceType = DeviceType;
                }

                public List<DeviceActionsBean> getDeviceActions() {
                    return DeviceActions;
                }

                public void setDeviceActions(List<DeviceActionsBean> DeviceActions) {
                    this.DeviceActions = DeviceActions;
                }

                /**
                 * A different type from the DeviceActionsBean in GetDeviceCommandParamsResponse
                 * despite the shared simple name. This one carries Command, Delay and Duration for
                 * a configured action.
                 */
                public static class DeviceActionsBean implements Serializable{
                    private int Id;
                    private int SenceDeviceID;
                    private int Command;
                    /**
                     * Delay and Duration are plain ints with no unit stated or checked here, and 0
                     * is both their default and an ordinary value.
                     */
                    private int Delay;
                    private int Duration;
                    /**
                     * Null until filled. Each element is an ActionParamsBean, which is also
                     * Serializable, so the whole action can still serialize.
                     */
                    private List<ActionParamsBean> ActionParams;

                    public int getId() {
                        return Id;
                    }

                    public void setId(int Id) {
                        this.Id = Id;
                    }

                    public int getSenceDeviceID() {
                        return SenceDeviceID;
                    }

                    public void setSenceDeviceID(int SenceDeviceID) {
                        this.SenceDeviceID = SenceDeviceID;
                    }

                    public int getCommand() {
                        return Command;
                    }

                    public void setCommand(int Command) {
                        this.Command = Command;
                    }

                    public int getDelay() {
                        return Delay;
                    }

                    public void setDelay(int Delay) {
                        this.Delay = Delay;
                    }

                    public int getDuration() {
                        return Duration;
                    }

                    public void setDuration(int Duration) {
                        this.Duration = Duration;
                    }

                    public List<ActionParamsBean> getActionParams() {
                        return ActionParams;
                    }

                    public void setActionParams(List<ActionParamsBean> ActionParams) {
                        this.ActionParams = ActionParams;
                    }

                    /**
                     * Innermost level: one parameter value for an action, with Parameter as an int
                     * code and ParameterValue kept as text.
                     */
                    public static class ActionParamsBean implements Serializable{
                        private int Id;
                        private int SenceDeviceActionID;
                        private int Parameter;
                        /**
                         * Text whatever the parameter's kind, so a caller needing a number or flag
                         * must parse it and handle null.
                         */
                        private String ParameterValue;

                        public int getId() {
                            return Id;
                        }

                        public void setId(int Id) {
                            this.Id = Id;
                        }

                        public int getSenceDeviceActionID() {
                            return SenceDeviceActionID;
                        }

                        public void setSenceDeviceActionID(int SenceDeviceActionID) {
                            this.SenceDeviceActionID = SenceDeviceActionID;
                        }

                        public int getParameter() {
                            return Parameter;
                        }

                        public void setParameter(int Parameter) {
                            this.Parameter = Parameter;
                        }

                        public String getParameterValue() {
                            return ParameterValue;
                        }

                        public void setParameterValue(String ParameterValue) {
                            this.ParameterValue = ParameterValue;
                        }
                    }
                }
            }
        }
    }
}
