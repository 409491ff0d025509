/*
 * Holds the arguments for switching an air conditioner's code. The outer object wraps one nested
 * AArgBean, built in one step from the user's id and key, the gateway and device ids, and an s_key
 * value, while the class and method names are fixed. Callers construct the bean, pass it to the
 * outer constructor, and can adjust the caller-supplied values later through setters. Both types
 * implement Serializable.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

/**
 * 空调Code切换的model 主要是要上传到服务器的参数实体
 */

public class MAirCode implements Serializable {
    /**
     * Kept as passed to the constructor, with no null check.
     */
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MAirCode(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * All five caller values are Strings, so ids and s_key are neither parsed nor validated when
     * the bean is built.
     */
    public static class AArgBean implements Serializable {
        /**
         * s_class : c_infrared_device
         * s_method : f_air_conditioner_change_code
         * i_user_id : 用户i d
         * s_api_key : 用户key
         * i_gateway_id : 网关id
         * s_key : 设备系数
         * i_device_id : 设备id
         */
        private final String s_class = "c_infrared_device";
        /**
         * Final with a getter only, unlike the five caller values below, so every instance targets
         * the same class and method.
         */
        private final String s_method = "f_air_conditioner_change_code";
        private String i_user_id;
        private String s_api_key;
        private String i_gateway_id;
        private String i_device_id;
        private String s_key;

        /**
         * Parameter order is user id, key, gateway id, device id, s_key. The device id comes
         * before s_key even though the comment above lists s_key first, and a swap compiles
         * without error.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_device_id, String s_key) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
            this.i_device_id = i_device_id;
            this.s_key = s_key;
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

        public String getI_user_id() {
            return i_user_id;
        }

        public void setI_user_id(String i_user_id) {
            this.i_user_id = i_user_id;
        }

        public String getS_key() {
            return s_key;
        }

        public void setS_key(String s_key) {
            this.s_key = s_key;
        }

        public String getS_api_key() {
            return s_api_key;
        }

        public void setS_api_key(String s_api_key) {
            this.s_api_key = s_api_key;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
