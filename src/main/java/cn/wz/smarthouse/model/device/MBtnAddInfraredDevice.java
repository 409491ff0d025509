/*
 * Describes a request to add a button to an infrared remote. The outer object wraps a nested
 * AArgBean carrying the user's id and key, the id of the infrared device the button belongs to, a
 * nickname, a user-defined flag and a gateway id, plus a fixed class and method name. The bean is
 * filled in one step by its six-argument constructor and passed to the outer constructor; setters
 * then allow changes to the caller values. Both types implement Serializable.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

/**
 * 创建一个添加红外遥控器的Model
 */

public class MBtnAddInfraredDevice implements Serializable {
    /**
     * Stored as the constructor receives it, null included.
     */
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MBtnAddInfraredDevice(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        /**
         * s_class : c_infrared_device_button
         * s_method : f_add_infrared_device_button
         * i_user_id : 用户id
         * s_api_key : 用户key
         * i_infrared_device_id : 红外设备的id
         * s_nick_name : 自定义昵称
         * is_user_defined : 1说明是自定义添加2不是
         */
        private final String s_class = "c_infrared_device_button";
        /**
         * Only the caller-supplied fields below have setters, so these two names stay fixed for
         * every instance.
         */
        private final String s_method = "f_add_infrared_device_button";
        private String i_user_id;
        private String s_api_key;
        private String i_infrared_device_id;
        private String s_nick_name;
        /**
         * A String, so the flag values in the comment above are passed as text such as "1" or "2";
         * nothing here rejects other text.
         */
        private String is_user_defined;
        /**
         * The default is always overwritten, because the only constructor assigns this field from
         * its last parameter; passing null leaves null, not "0".
         */
        private String i_gateway_id = "0";//网关默认为0


        /**
         * Parameter order is user id, key, infrared device id, nickname, user-defined flag,
         * gateway id. The gateway comes last here but third in MAddDevice and MAddInfraredDevice,
         * and all are Strings, so a misplaced argument still compiles.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_infrared_device_id, String s_nick_name, String is_user_defined, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_infrared_device_id = i_infrared_device_id;
            this.s_nick_name = s_nick_name;
            this.is_user_defined = is_user_defined;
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

        public String getI_infrared_device_id() {
            return i_infrared_device_id;
        }

        public void setI_infrared_device_id(String i_infrared_device_id) {
            this.i_infrared_device_id = i_infrared_device_id;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }

        public String getIs_user_defined() {
            return is_user_defined;
        }

        public void setIs_user_defined(String is_user_defined) {
            this.is_user_defined = is_user_defined;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
