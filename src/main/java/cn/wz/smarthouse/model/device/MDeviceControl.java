/*
 * Holds the arguments for switching a device endpoint off, on or toggling it. An outer object
 * wraps a nested AArgBean with the gateway id, user id and key, device id, endpoint and operation,
 * plus fixed class and method names. There are no constructors, so a caller creates both objects
 * with the default constructors and fills the values through setters before use.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MDeviceControl implements Serializable {
    /**
     * a_arg : {"i_gateway_id":"网管id","i_user_id":"用户id","s_api_key":"用户key","i_device_id":"设备id","i_endpoint":"端点号","s_operation":"操作：0:Off;1:On;2:Toggle"}
     */

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * With no constructor here, i_gateway_id keeps its "0" default unless setI_gateway_id is
     * called, unlike the constructor-built models, where the default is always overwritten.
     */
    public static class AArgBean implements Serializable {
        /**
         * i_gateway_id : 网管id
         * i_user_id : 用户id
         * s_api_key : 用户key
         * i_device_id : 设备id
         * i_endpoint : 端点号
         * s_operation : 操作：0:Off;1:On;2:Toggle
         */

        private String i_gateway_id = "0";
        /**
         * Final with getters only; every other field except the gateway id starts null until its
         * setter runs.
         */
        private final String s_class = "c_device";
        private final String s_method = "f_zigbee_device_control";
        private String i_user_id;
        private String s_api_key;
        private String i_device_id;
        /**
         * The endpoint number is kept as a String, so it is not parsed or range-checked.
         */
        private String i_endpoint;
        /**
         * A String, so the operations listed in the comment above are set as "0", "1" or "2"; any
         * other text is accepted here without a check.
         */
        private String s_operation;

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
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

        public String getI_endpoint() {
            return i_endpoint;
        }

        public void setI_endpoint(String i_endpoint) {
            this.i_endpoint = i_endpoint;
        }

        public String getS_operation() {
            return s_operation;
        }

        public void setS_operation(String s_operation) {
            this.s_operation = s_operation;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
