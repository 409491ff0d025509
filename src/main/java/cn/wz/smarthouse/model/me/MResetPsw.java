/*
 * Wraps the argument bean for the c_user/f_reset_password pair. Besides the user id and API key,
 * the nested bean carries a phone number, an SMS code and the new password. The outer object only
 * holds and exposes that bean, and the class and method names cannot change after construction.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;

public class MResetPsw implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MResetPsw(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private final String s_class = "c_user";
        private final String s_method = "f_reset_password";
        private String i_user_id;
        private String s_api_key;
        private String s_phone;
        private String s_sms_code;
        private String s_password;

        /**
         * The five String parameters come in the order id, key, phone, SMS code, password. Since
         * the types all match, a misordered call compiles and stores values in the wrong fields.
         */
        public AArgBean(String i_user_id, String s_api_key, String s_phone, String s_sms_code, String s_password) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.s_phone = s_phone;
            this.s_sms_code = s_sms_code;
            this.s_password = s_password;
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

        public String getS_sms_code() {
            return s_sms_code;
        }

        public void setS_sms_code(String s_sms_code) {
            this.s_sms_code = s_sms_code;
        }

        public String getS_password() {
            return s_password;
        }

        public void setS_password(String s_password) {
            this.s_password = s_password;
        }

        public String getS_phone() {
            return s_phone;
        }

        public void setS_phone(String s_phone) {
            this.s_phone = s_phone;
        }

        /**
         * This returns a literal instead of reading s_class, so that field and this method must be
         * edited together.
         */
        public String getS_class() {
            return "c_user";
        }

        public String getS_method() {
            return "f_reset_password";
        }
    }
}
