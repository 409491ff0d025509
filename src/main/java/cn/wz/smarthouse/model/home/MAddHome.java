/*
 * Builds a request payload: MAddHome wraps an AArgBean carrying a user id, an api key, a name, an
 * image url string and a gateway id, along with the fixed pair "c_home" and "f_add_home". The
 * AArgBean is filled entirely by its five-argument constructor and then handed to the MAddHome
 * constructor. Setters exist for later changes to every field except the fixed pair.
 */
package cn.wz.smarthouse.model.home;

import java.io.Serializable;

public class MAddHome implements Serializable{

    private AArgBean a_arg;

    public AArgBean getA_arg () {
        return a_arg;
    }

    public void setA_arg (AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MAddHome(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{

        private String i_user_id;
        private String s_api_key;
        private String s_name;
        private String s_img_url;
        /**
         * The constructor always overwrites this "0" with its argument, so a null argument leaves
         * the field null.
         */
        private String i_gateway_id = "0";
        /**
         * Final and without a setter. The value is shared with MEditHome, MHome, MHomeDel and
         * MGateways, so only s_method separates those payloads.
         */
        private final String s_class = "c_home";
        private final String s_method = "f_add_home";

        /**
         * Arguments are stored in order with no checks; none is trimmed or defaulted.
         */
        public AArgBean(String i_user_id, String s_api_key, String s_name, String s_img_url, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.s_name = s_name;
            this.s_img_url = s_img_url;
            this.i_gateway_id = i_gateway_id;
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

        public String getS_name () {
            return s_name;
        }

        public void setS_name (String s_name) {
            this.s_name = s_name;
        }

        public String getS_img_url () {
            return s_img_url;
        }

        public void setS_img_url (String s_img_url) {
            this.s_img_url = s_img_url;
        }

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }



}
