/*
 * Models the parameter list for a device command. DataBean holds ParamDataBean entries, each with
 * int ID, GroupConfigID and ParamType, a name, validation text and a list of DeviceActionsBean
 * options. Each option is a ParamValueName and ParamValue pair. One extra lowercase field,
 * selectActions, lets a caller record a chosen option on the parameter itself. It is never filled
 * from the other fields.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response.sence;

import cn.alrevan.smarthome.smartlib.bean.net.response.BaseBeanResponse;
import cn.alrevan.smarthome.smartlib.bean.net.response.BaseDataBean;

import java.util.List;

public class GetDeviceCommandParamsResponse extends BaseBeanResponse<GetDeviceCommandParamsResponse.DataBean> {

    public static class DataBean extends BaseDataBean{

        /**
         * Null until set or filled, so callers must check it before iterating.
         */
        private List<ParamDataBean> ParamData;

        public List<ParamDataBean> getParamData() {
            return ParamData;
        }

        public void setParamData(List<ParamDataBean> paramData) {
            ParamData = paramData;
        }

        public static class ParamDataBean {
            /**
             * ID, GroupConfigID and ParamType are primitive ints, so a missing key reads as 0 and
             * cannot be told apart from a real 0.
             */
            private int ID;
            private int GroupConfigID;
            private int ParamType;
            private String ParamName;
            /**
             * Kept as raw text; no method in this class applies it to any value.
             */
            private String ParamValidate;

            /**
             * Options for this parameter, one DeviceActionsBean each. It may be null, and
             * selectActions is not checked against it.
             */
            private List<DeviceActionsBean> DeviceActions;

            /**
             * Holds whichever DeviceActionsBean a caller stores through setSelectActions. It
             * starts null and is not refreshed when DeviceActions changes, so it may reference an
             * object that is no longer in that list.
             */
            private DeviceActionsBean selectActions;

            public DeviceActionsBean getSelectActions() {
                return selectActions;
            }

            public void setSelectActions(DeviceActionsBean selectActions) {
                this.selectActions = selectActions;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getGroupConfigID() {
                return GroupConfigID;
            }

            public void setGroupConfigID(int GroupConfigID) {
                this.GroupConfigID = GroupConfigID;
            }

            public int getParamType() {
                return ParamType;
            }

            public void setParamType(int ParamType) {
                this.ParamType = ParamType;
            }

            public String getParamName() {
                return ParamName;
            }

            public void setParamName(String ParamName) {
                this.ParamName = ParamName;
            }

            public String getParamValidate() {
                return ParamValidate;
            }

            public void setParamValidate(String ParamValidate) {
                this.ParamValidate = ParamValidate;
            }

            public List<DeviceActionsBean> getDeviceActions() {
                return DeviceActions;
            }

            public void setDeviceActions(List<DeviceActionsBean> DeviceActions) {
                this.DeviceActions = DeviceActions;
            }

            /**
             * Shares its simple name with the DeviceActionsBean nested in SceneDeviceResponse, but
             * it is a different type with different fields. References therefore need the
             * enclosing class to pick the right one.
             */
            public static class DeviceActionsBean {
                /**
                 * ID and ActionParamID default to 0 when absent. ParamValueName and ParamValue
                 * stay null unless filled.
                 */
                private int ID;
                private int ActionParamID;
                private String ParamValueName;
                private String ParamValue;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public int getActionParamID() {
                    return ActionParamID;
                }

                public void setActionParamID(int ActionParamID) {
                    this.ActionParamID = ActionParamID;
                }

                public String getParamValueName() {
                    return ParamValueName;
                }

                public void setParamValueName(String ParamValueName) {
                    this.ParamValueName = ParamValueName;
                }

                public String getParamValue() {
                    return ParamValue;
                }

                public void setParamValue(String ParamValue) {
                    this.ParamValue = ParamValue;
                }
            }
        }
    }
}
