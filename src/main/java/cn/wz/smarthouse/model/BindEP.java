/*
 * Builds the request body for binding one endpoint to another. The outer object only wraps an
 * AArgBean under a_arg. The inner bean holds the caller's user id, key, gateway id, endpoint id
 * and bound endpoint id, plus a fixed class and method name. A caller builds the AArgBean first
 * and passes it to the BindEP constructor. Nothing checks or converts the values.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

public class BindEP implements Serializable {

    /**
     * i_user_id :  用户id
     * s_api_key : 密匙
     * i_gateway_id : 网关id
     * i_endpoint_id : 端点id
     * i_endpoint_bind_id : 绑定端口id
     */

    private AArgBean a_arg;

    /**
     * Returns the same AArgBean instance held here, so changes made through it show up in this
     * request.
     */
    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public BindEP(AArgBean a_arg) {

        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{
        /**
         * All five parameters are String, so swapped arguments still compile; pass them as user
         * id, key, gateway id, endpoint id, bind id.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_endpoint_id, String i_endpoint_bind_id) {
            this.i_user_id = i_user_id;
            this.i_gateway_id = i_gateway_id;
            this.s_api_key = s_api_key;
            this.i_endpoint_id = i_endpoint_id;
            this.i_endpoint_bind_id = i_endpoint_bind_id;
        }

        /**
         *  用户id
         */
        private String i_user_id;
        /**
         * 密匙
         */
        private String s_api_key;
        /**
         * 网关id
         */
        private String i_gateway_id;
        /**
         * 端点id
         */
        private String i_endpoint_id;
        /**
         * 绑定端口id
         */
        private String i_endpoint_bind_id;

        /**
         * The class and method names are final and have no setters, so every BindEP request names
         * the same pair.
         */
        private final String s_class = "c_device_endpoint_relation";
        private final String s_method = "f_bind_endpoint_by_endpoint_id";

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

        public String getI_endpoint_id() {
            return i_endpoint_id;
        }

        public void setI_endpoint_id(String i_endpoint_id) {
            this.i_endpoint_id = i_endpoint_id;
        }

        public String getI_endpoint_bind_id() {
            return i_endpoint_bind_id;
        }

        public void setI_endpoint_bind_id(String i_endpoint_bind_id) {
            this.i_endpoint_bind_id = i_endpoint_bind_id;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
