/*
 * Builds a request payload: MHome wraps an AArgBean of user id, api key and gateway id with the
 * fixed pair "c_home" and "f_get_home_list". Unlike the other home requests, it carries no home id
 * or name, only the caller's identity and the gateway id.
 */
package cn.wz.smarthouse.model.home;

import java.io.Serializable;

public class MHome implements Serializable{

    private AArgBean a_arg;

    public MHome(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{

        private String i_user_id;
        private String s_api_key;
        /**
         * Replaced by the constructor argument in every case, so the "0" holds only between field
         * initialization and the constructor body.
         */
        private String i_gateway_id = "0";
        /**
         * Final with no setters, so both values are the same for every instance.
         */
        private final String s_class = "c_home";
        private final String s_method = "f_get_home_list";

        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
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
