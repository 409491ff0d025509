/*
 * Wraps the argument bean for the c_user/f_regist pair. Like its siblings, the nested bean holds a
 * user id and API key, plus a user name, password and SMS code supplied together at construction.
 * The class and method names are constants with no setters, and every writable field is a String.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;

public class MRegistPhone implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MRegistPhone(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        /**
         * getS_class and getS_method return these literals directly, not these fields, so the two
         * must be kept in step whenever either changes.
         */
        private final String s_class = "c_user";
        private final String s_method = "f_regist";
        private String i_user_id;
        private String s_api_key;
        private String s_user_name;
        private String s_password;
        private String s_sms_code;

        /**
         * The order here is user name, password, SMS code, while MResetPsw takes phone, SMS code,
         * password. Because all the parameters are Strings, copying a call between the two needs
         * care.
         */
        public AArgBean(String i_user_id, String s_api_key, String s_user_name, String s_password, String s_sms_code) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.s_user_name = s_user_name;
            this.s_password = s_password;
            this.s_sms_code = s_sms_code;
        }

        public String getI_user_id() {
            return i_user_id;
        }

        public void setI_user_id(String i_user_id) {
            this.i_user_id = i_user_id;
        }

        public String getS_api_key() {
            return s_api_key;
        }

        public void setS_api_key(String s_api_key) {
            this.s_api_key = s_api_key;
        }

        public String getS_user_name() {
            return s_user_name;
        }

        public void setS_user_name(String s_user_name) {
            this.s_user_name = s_user_name;
        }

        public String getS_password() {
            return s_password;
        }

        public void setS_password(String s_password) {
            this.s_password = s_password;
        }

        public String getS_sms_code() {
            return s_sms_code;
        }

        public void setS_sms_code(String s_sms_code) {
            this.s_sms_code = s_sms_code;
        }

        public String getS_class() {
            return "c_user";
        }

        public String getS_method() {
            return "f_regist";
        }
    }
}
