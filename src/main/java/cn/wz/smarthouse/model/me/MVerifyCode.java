/*
 * Wraps the argument bean for the c_user/f_get_sms_code pair. The caller gives the bean's
 * constructor a user id, API key and phone number, all Strings, and then passes the bean to the
 * outer constructor.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;

public class MVerifyCode implements Serializable {

    private AArgBean a_arg;

    public MVerifyCode(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        /**
         * These two fields have no setters, and getS_class and getS_method return matching
         * literals of their own.
         */
        private final String s_class = "c_user";
        private final String s_method = "f_get_sms_code";
        private String i_user_id;
        private String s_api_key;
        private String s_phone;

        /**
         * The shape matches MVerifyPhone's bean exactly and only the fixed method name differs, so
         * the two beans are easy to confuse.
         */
        public AArgBean(String i_user_id, String s_api_key, String s_phone) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.s_phone = s_phone;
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

        public String getS_phone() {
            return s_phone;
        }

        public void setS_phone(String s_phone) {
            this.s_phone = s_phone;
        }

        public String getS_class() {
            return "c_user";
        }

        public String getS_method() {
            return "f_get_sms_code";
        }
    }
}
