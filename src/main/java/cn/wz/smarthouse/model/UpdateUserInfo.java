/*
 * Wraps one AArgBean as the a_arg of a serializable object carrying a user id, an API key, an
 * image URL and a nickname together with a fixed class name and method name. Both classes take
 * their values in the constructor and have no no-argument constructor.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

public class UpdateUserInfo implements Serializable{

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public UpdateUserInfo(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{
        private String s_api_key;
        private String i_user_id;
        private String s_img_url;
        private String s_nick_name;
        private final String s_class = "c_user";
        private final String s_method = "f_modify_user_info";

        /**
         * Arguments come as user id, API key, image URL, nickname in that order; all four are
         * strings, so a swapped pair still compiles.
         */
        public AArgBean(String i_user_id, String s_api_key, String s_img_url, String s_nick_name) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.s_img_url = s_img_url;
            this.s_nick_name = s_nick_name;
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

        public String getS_img_url() {
            return s_img_url;
        }

        public void setS_img_url(String s_img_url) {
            this.s_img_url = s_img_url;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }

        /**
         * Returns the literal text rather than reading a field, so the class and method names are
         * the same for every instance.
         */
        public String getS_class() {
            return "c_user";
        }

        public String getS_method() {
            return "f_modify_user_info";
        }
    }
}
