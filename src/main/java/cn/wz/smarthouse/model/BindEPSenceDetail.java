/*
 * Builds the request body that asks for a device's scene binding detail. BindEPSenceDetail wraps
 * an AArgBean whose user id, key, gateway id and device id come from the caller, while the class
 * and method names are constants.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

public class BindEPSenceDetail implements Serializable {

    /**
     * i_user_id :  用户id
     * s_api_key : 秘钥
     * i_gateway_id : 网关id
     * i_device_id : 设备id
     */

    private AArgBean a_arg;

    /**
     * Returns the wrapped bean itself, not a copy.
     */
    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public BindEPSenceDetail(AArgBean a_arg) {

        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{
        /**
         * Four String parameters assigned in the same order they are declared: user id, key,
         * gateway id, device id.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_device_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
            this.i_device_id = i_device_id;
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
         * 设备id
         */
        private String i_device_id;

        /**
         * Constant class and method names with getters only; they travel with every instance and
         * cannot be set.
         */
        private final String s_class = "c_device";
        private final String s_method = "f_get_scene_device_detail";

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

        public String getI_device_id() {
            return i_device_id;
        }

        public void setI_device_id(String i_device_id) {
            this.i_device_id = i_device_id;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
