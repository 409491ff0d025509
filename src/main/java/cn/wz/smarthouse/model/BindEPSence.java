/*
 * Builds the request body for binding a device endpoint to a scene. BindEPSence wraps an AArgBean
 * in its a_arg field. The bean carries the user id, key, gateway id, device id, endpoint address
 * and scene id, along with a fixed class and method name. The bean is created first and handed to
 * the BindEPSence constructor, and its values are stored as given, with no checks.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

public class BindEPSence implements Serializable {

    /**
     * i_user_id :  用户id
     * s_api_key : 秘钥
     * i_gateway_id : 网关id
     * i_device_id : 设备id
     * i_endpoint : 端点地址
     * i_scene_id : 情景id
     */

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * Keeps the given bean by reference; a null bean is stored as is and leaves a_arg null.
     */
    public BindEPSence(AArgBean a_arg) {

        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        /**
         * Six String parameters in a row, in the order user id, key, gateway id, device id,
         * endpoint, scene id; a swap is not caught at compile time.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_device_id, String i_endpoint, String i_scene_id) {
            this.i_user_id = i_user_id;
            this.i_gateway_id = i_gateway_id;
            this.s_api_key = s_api_key;
            this.i_device_id = i_device_id;
            this.i_endpoint = i_endpoint;
            this.i_scene_id = i_scene_id;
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
         * 端点地址
         */
        private String i_endpoint;
        /**
         * 情景id
         */
        private String i_scene_id;

        /**
         * Fixed per class with no setters, so callers can change only the six argument fields.
         */
        private final String s_class = "c_endpoint_scene_relation";
        private final String s_method = "f_bind_endpoint_by_scene_id";


        public String getI_user_id() {
            return i_user_id;
        }

        public void setI_user_id(String i_user_id) {
            this.i_user_id = i_user_id;
        }

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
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

        public String getI_endpoint() {
            return i_endpoint;
        }

        public void setI_endpoint(String i_endpoint) {
            this.i_endpoint = i_endpoint;
        }

        public String getI_scene_id() {
            return i_scene_id;
        }

        public void setI_scene_id(String i_scene_id) {
            this.i_scene_id = i_scene_id;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
