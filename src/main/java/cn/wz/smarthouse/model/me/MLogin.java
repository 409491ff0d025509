/*
 * Holds the argument bean for the c_user/f_login pair. The outer object keeps one nested bean, set
 * through its constructor or setA_arg, and that bean carries a user id, API key, user name and
 * password. The class and method names are fixed for every instance; only the four credential
 * fields are writable.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;

public class MLogin implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MLogin(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        /**
         * getS_class and getS_method return their own copies of these literals rather than reading
         * the fields, so a change here alone leaves the getters returning the old names.
         */
        private final String s_class = "c_user";
        private final String s_method = "f_login";
        private String i_user_id;
        private String s_api_key;
        private String s_user_name;
        private String s_password;

        /**
         * The four String parameters come in a fixed order, so a user name and password passed in
         * the wrong positions still compile.
         */
        public AArgBean(String i_user_id, String s_api_key, String s_user_name, String s_password) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.s_user_name = s_user_name;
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

        public String getS_class() {
            return "c_user";
        }

        public String getS_method() {
            return "f_login";
        }
    }
}
