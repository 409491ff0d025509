/*
 * Builds the request for adding an authorization to a home. The outer object wraps exactly one
 * AArgBean, and that bean carries the caller's user ID and API key, the home ID, the nickname and
 * phone of the person being authorized, and a gateway ID. It also carries a fixed s_class/s_method
 * pair that names the operation. Callers build the bean with its six-argument constructor and then
 * pass it to the outer constructor. Both levels are Serializable, so the envelope and its bean are
 * written as one object graph.
 */
package cn.wz.smarthouse.model.oauth;

import java.io.Serializable;

public class MAddOauth implements Serializable {
    /**
     * Holds whatever the constructor or setter was given, including null; nothing here checks it.
     */
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MAddOauth(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private String i_user_id;
        private String s_api_key;
        private String i_home_id;
        private String s_auth_user_nick_name;
        private String s_phone;
        /**
         * The "0" initializer never survives construction, because the only constructor always
         * assigns the passed value. For example, passing null leaves this field null, not "0".
         */
        private String i_gateway_id = "0";
        /**
         * Both target fields are final with constant initializers and have no setters, so every
         * instance reports c_user_home_relation / f_add_auth through the getters below.
         */
        private final String s_class = "c_user_home_relation";
        private final String s_method = "f_add_auth";


        public AArgBean(String i_user_id, String s_api_key, String i_home_id, String s_auth_user_nick_name, String s_phone, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_home_id = i_home_id;
            this.s_auth_user_nick_name = s_auth_user_nick_name;
            this.s_phone = s_phone;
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


        public String getS_phone() {
            return s_phone;
        }

        public void setS_phone(String s_phone) {
            this.s_phone = s_phone;
        }

        public String getS_auth_user_nick_name() {
            return s_auth_user_nick_name;
        }

        public void setS_auth_user_nick_name(String s_auth_user_nick_name) {
            this.s_auth_user_nick_name = s_auth_user_nick_name;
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
