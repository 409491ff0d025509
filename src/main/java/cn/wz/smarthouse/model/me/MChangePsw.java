/*
 * Wraps a single argument bean in the field a_arg. The bean pairs the fixed class and method names
 * c_user and f_modify_password with a user id, API key, current password and new password, all
 * given at construction. Callers build the inner bean first, then pass it to the outer
 * constructor. Every field is a String, including the id.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;

public class MChangePsw implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MChangePsw(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        /**
         * These two constants have no setters. getS_class and getS_method below return the same
         * literals directly instead of reading these fields, so a rename must change both places.
         */
        private final String s_class = "c_user";
        private final String s_method = "f_modify_password";
        private String i_user_id;
        private String s_api_key;
        private String s_old_password;
        private String s_new_password;

        /**
         * Arguments are positional and all Strings, so passing the old and new passwords in
         * swapped order compiles without error.
         */
        public AArgBean(String i_user_id, String s_api_key, String s_old_password, String s_new_password) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.s_old_password = s_old_password;
            this.s_new_password = s_new_password;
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

        public String getS_old_password() {
            return s_old_password;
        }

        public void setS_old_password(String s_old_password) {
            this.s_old_password = s_old_password;
        }

        public String getS_new_password() {
            return s_new_password;
        }

        public void setS_new_password(String s_new_password) {
            this.s_new_password = s_new_password;
        }

        public String getS_class() {
            return "c_user";
        }

        public String getS_method() {
            return "f_modify_password";
        }
    }
}
