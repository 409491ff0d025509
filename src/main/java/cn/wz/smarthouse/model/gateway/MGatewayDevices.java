/*
 * Builds the argument for the "f_get_device_list_in_gateway" method of class "c_gateway" by
 * wrapping one AArgBean. The bean holds the user id, API key and gateway id, along with those two
 * fixed names. The argument bean is built first and passed to the wrapper's constructor.
 */
package cn.wz.smarthouse.model.gateway;

import java.io.Serializable;

public class MGatewayDevices implements Serializable{

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MGatewayDevices(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{

        private String i_user_id;
        /**
         * Unlike the other gateway requests, this field has no "0" default, though the constructor
         * sets it anyway.
         */
        private String i_gateway_id;
        private String s_api_key;
        private final String s_class = "c_gateway";
        private final String s_method = "f_get_device_list_in_gateway";

        /**
         * The parameter order is user id, key, gateway id, which differs from the field order; all
         * are Strings, so a swapped call still compiles.
         */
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
