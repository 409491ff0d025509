/*
 * Models a reply made of a code, a message and a nested result. No constructor is declared, so an
 * instance starts with every field null and is filled through setters. The result bean carries the
 * user id and API key under the same names, i_user_id and s_api_key, that the request beans in
 * this package take, along with the user name, nickname and image URL.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;

public class MLoginRes implements Serializable {

    /**
     * Code and message are both plain Strings, and no method here checks or interprets them.
     */
    private String s_code;
    private String s_message;
    private AResultBean a_result;

    public String getS_code() {
        return s_code;
    }

    public void setS_code(String s_code) {
        this.s_code = s_code;
    }

    public String getS_message() {
        return s_message;
    }

    public void setS_message(String s_message) {
        this.s_message = s_message;
    }

    public AResultBean getA_result() {
        return a_result;
    }

    public void setA_result(AResultBean a_result) {
        this.a_result = a_result;
    }

    /**
     * All five fields are Strings, the id included, and each stays null until its setter is
     * called.
     */
    public static class AResultBean implements Serializable {

        private String i_user_id;
        private String s_user_name;
        private String s_nick_name;
        private String s_img_url;
        private String s_api_key;

        public String getI_user_id() {
            return i_user_id;
        }

        public void setI_user_id(String i_user_id) {
            this.i_user_id = i_user_id;
        }

        public String getS_user_name() {
            return s_user_name;
        }

        public void setS_user_name(String s_user_name) {
            this.s_user_name = s_user_name;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }

        public String getS_img_url() {
            return s_img_url;
        }

        public void setS_img_url(String s_img_url) {
            this.s_img_url = s_img_url;
        }

        public String getS_api_key() {
            return s_api_key;
        }

        public void setS_api_key(String s_api_key) {
            this.s_api_key = s_api_key;
        }
    }
}
