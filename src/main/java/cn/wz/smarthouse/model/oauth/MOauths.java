/*
 * Builds the request that lists the authorizations of one home. An outer object wraps one argument
 * bean holding the caller's user ID and API key, the home ID and a gateway ID. The bean also
 * carries the fixed c_user_home_relation / f_get_auth_list pair. The reply to this request maps
 * onto MOauthsRes.
 */
package cn.wz.smarthouse.model.oauth;

import java.io.Serializable;

public class MOauths implements Serializable {
    private AArgBean a_arg;//	授权请求的传输参数。

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MOauths(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private String i_user_id;//	用户ID
        private String s_api_key;//	用户登录APIKEY
        /**
         * Scopes the listing to one home; every field is a String, so no numeric check happens
         * here.
         */
        private String i_home_id;//	房子ID

        /**
         * The constructor replaces this "0" with its argument, including null.
         */
        private String i_gateway_id = "0";
        private final String s_class = "c_user_home_relation";
        /**
         * Constant, like s_class; only the getter exposes it.
         */
        private final String s_method = "f_get_auth_list";

        public AArgBean(String i_user_id, String s_api_key, String i_home_id, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_home_id = i_home_id;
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

        public String getI_home_id() {
            return i_home_id;
        }

        public void setI_home_id(String i_home_id) {
            this.i_home_id = i_home_id;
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
