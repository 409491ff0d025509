/*
 * Builds the request for the list of endpoints that can be bound on a gateway. CanBindEP wraps an
 * AArgBean holding the user id, key and gateway id, plus a fixed class and method name.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

public class CanBindEP implements Serializable {

    /**
     * i_user_id : 用户id
     * s_api_key : 秘钥
     * i_gateway_id : 网关id
     */

    private AArgBean a_arg;

    /**
     * Returns the wrapped bean itself, not a copy.
     */
    public AArgBean getA_arg() {
        return a_arg;
    }

    public CanBindEP(AArgBean a_arg) {

        this.a_arg = a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean {
        /**
         * Arguments go in the order user id, key, gateway id; all are Strings, so a swap still
         * compiles.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
        }

        /**
         * 用户id
         */
        private String i_user_id;
        /**
         * 秘钥
         */
        private String s_api_key;
        /**
         * 网关id
         */
        private String i_gateway_id;

        /**
         * Shares its class name with BindEP, BindedEP and CancelBindedEP; the method name is the
         * only part that differs.
         */
        private final String s_class = "c_device_endpoint_relation";
        private final String s_method = "f_get_can_bind_endpoint_list";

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
