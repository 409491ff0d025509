/*
 * Holds the arguments for removing a device. The outer object wraps one nested AArgBean built in
 * one step from the user's id and key, the device id and the gateway id, with the class and method
 * names fixed. Callers construct the bean, pass it to the outer constructor, and may change caller
 * values through setters. Both types implement Serializable.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

/**
 * zigbee移除设备的Model
 */

public class MDeviceDel implements Serializable {
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MDeviceDel(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        /**
         * i_gateway_id : 网关id
         * i_user_id : 用户id
         * s_api_key : 用户key
         * i_device_id : 设备id
         */

        private final String s_class ="c_device";
        /**
         * Final with a getter only, so these two names are the same for every removal request.
         */
        private final String s_method = "f_remove_device";
        private String i_user_id;
        private String s_api_key;
        private String i_device_id;
        /**
         * The "0" default is always replaced, because the only constructor assigns this field from
         * its last parameter, including null.
         */
        private String i_gateway_id = "0";

        /**
         * Parameter order is user id, key, device id, gateway id, with the gateway last, whereas
         * MAddDevice takes it third. All are Strings, so a swap compiles silently.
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
