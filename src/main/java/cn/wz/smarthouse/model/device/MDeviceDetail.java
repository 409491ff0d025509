/*
 * Holds the arguments for fetching one device's details. The outer object wraps a nested AArgBean
 * built in one step from the user's id and key, the device id and the gateway id, with the class
 * and method names fixed. The field comment below describes the nested bean's values. Callers
 * construct the bean, pass it to the outer constructor, and can change caller values through
 * setters. Both types implement Serializable.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

/**
 * 这是设备详细的Model
 */

public class MDeviceDetail implements Serializable {
    /**
     * i_gateway_id : 网关id
     * i_user_id : 用户id
     * s_api_key : 用户key
     * i_device_id : 设备id
     */

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * Stores the given bean without a null check.
     */
    public MDeviceDetail(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * All four caller values are Strings, so ids are neither parsed nor checked here.
     */
    public static class AArgBean implements Serializable {
        /**
         * The "0" default never survives construction, because the only constructor always assigns
         * this field from its last argument.
         */
        private String i_gateway_id = "0";
        private final String s_class = "c_device";
        /**
         * Final with getters only, so every detail request names the same class and method.
         */
        private final String s_method = "f_get_device_detail";
        private String i_user_id;
        private String s_api_key;
        private String i_device_id;

        /**
         * Same parameter order as MDeviceDel.AArgBean: user id, key, device id, gateway id. All
         * are Strings, so misordered arguments still compile.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_device_id, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_device_id = i_device_id;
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

        public String getI_device_id() {
            return i_device_id;
        }

        public void setI_device_id(String i_device_id) {
            this.i_device_id = i_device_id;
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
