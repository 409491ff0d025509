/*
 * Builds a request payload: MGateways wraps an AArgBean holding a user id, an api key, a home id
 * and a gateway id, plus the fixed pair "c_home" and "f_get_gateway_list". Both classes take their
 * contents only through constructors, so the AArgBean must be built before its wrapper.
 */
package cn.wz.smarthouse.model.gateway;

import java.io.Serializable;

public class MGateways implements Serializable{

    private AArgBean a_arg;

    public AArgBean getA_arg () {
        return a_arg;
    }

    public void setA_arg (AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MGateways(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{

        private String i_user_id;
        private String s_api_key;
        private String i_home_id;
        /**
         * Shares "c_home" with the home requests, so only s_method tells this payload apart from
         * them.
         */
        private final String s_class = "c_home";
        private final String s_method = "f_get_gateway_list";
        /**
         * Only the constructor assigns this field, which always replaces the "0" initializer, and
         * no method here reads it. Field-based serialization still includes it like the other
         * fields.
         */
        private String i_gateway_id = "0";

        public AArgBean ( String i_user_id, String s_api_key, String i_home_id, String i_gateway_id ) {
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

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
