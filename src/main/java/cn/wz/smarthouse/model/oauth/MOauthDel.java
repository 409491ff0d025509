/*
 * Builds the request that removes an authorization, using an outer object that wraps one argument
 * bean. Unlike MAddOauth, the bean names the authorization by its user-home relation record ID
 * rather than by home and phone. It also carries the caller's user ID, API key, a gateway ID, and
 * the fixed c_user_home_relation / f_remove_auth pair.
 */
package cn.wz.smarthouse.model.oauth;

import java.io.Serializable;

public class MOauthDel implements Serializable {
    private AArgBean a_arg;//	授权请求的传输参数。

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MOauthDel(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private String i_user_id;//	用户ID
        private String s_api_key;//	用户登录APIKEY
        /**
         * The ID to pass here is a relation record ID, such as the i_id of an
         * MOauthsRes.AResultBean entry, not a home ID.
         */
        private String i_user_home_relation_id;//	用户与房子关系表ID

        /**
         * The constructor always overwrites this default, so a null argument leaves null here.
         */
        private String i_gateway_id = "0";
        private final String s_class = "c_user_home_relation";
        /**
         * Final and without a setter, so no instance can change the target away from
         * f_remove_auth.
         */
        private final String s_method = "f_remove_auth";

        public AArgBean(String i_user_id, String s_api_key, String i_user_home_relation_id, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_user_home_relation_id = i_user_home_relation_id;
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

        public String getI_user_home_relation_id() {
            return i_user_home_relation_id;
        }

        public void setI_user_home_relation_id(String i_user_home_relation_id) {
            this.i_user_home_relation_id = i_user_home_relation_id;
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
