/*
 * Models a login reply whose typed payload is the nested DataBean, given to BaseBeanResponse as
 * its type argument. DataBean adds four login fields to the inherited Message.
 */
package cn.alrevan.smarthome.smartlib.bean.net.response;

public class LoginResponse extends BaseBeanResponse<LoginResponse.DataBean>{

    public static class DataBean extends BaseDataBean{
        /**
         * Field names keep their capital first letter. A binder that maps JSON keys by field name,
         * as Gson does by default, would stop filling a field that is renamed.
         */
        private String MobileNo; //    string    用户登录名
        private String HomeName; //    string    所在家庭名称
        private String Token;    // string    Token临时令牌
        /**
         * A primitive boolean, so an absent key leaves it false rather than null, and false cannot
         * be told apart from a missing flag.
         */
        private boolean bHaveSimplePWD; //    boolean    是否有简单密码


        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String mobileNo) {
            MobileNo = mobileNo;
        }

        public String getHomeName() {
            return HomeName;
        }

        public void setHomeName(String homeName) {
            HomeName = homeName;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }

        public boolean isBHaveSimplePWD() {
            return bHaveSimplePWD;
        }

        public void setBHaveSimplePWD(boolean bHaveSimplePWD) {
            this.bHaveSimplePWD = bHaveSimplePWD;
        }
    }
}
