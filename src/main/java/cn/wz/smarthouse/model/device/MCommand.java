/*
 * Carries the arguments for testing an infrared command. The outer object wraps a nested AArgBean,
 * built in one step from the user's id and key, the gateway id, the remote's device id and the
 * command text s_src, with the class and method names fixed. Callers construct the bean, hand it
 * to the outer constructor, and may replace caller-supplied values through setters. Both types
 * implement Serializable.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

/**
 * 测试红外命令，这个是上传的命令
 */

public class MCommand implements Serializable {
    /**
     * Stored as passed in, without a null check.
     */
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MCommand(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        /**
         * i_user_id : 用户i d
         * s_api_key : 用户key
         * i_gateway_id : 网管id
         * s_src : 红外命令
         * i_device_id : 红外遥控器的id
         */

        private final String s_class = "c_infrared_device";
        /**
         * Final with getters only, so every command built from this bean uses the same class and
         * method.
         */
        private final String s_method = "f_test_infrared_command";
        private String i_user_id;
        private String s_api_key;
        private String i_gateway_id;
        private String i_device_id;
        /**
         * The command is an opaque String; this class neither parses nor checks it, so an empty or
         * null command passes through unchanged.
         */
        private String s_src;

        /**
         * Parameter order is user id, key, gateway id, device id, command. All five are Strings,
         * so swapping the two ids or the command still compiles.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_device_id, String s_src) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
            this.i_device_id = i_device_id;
            this.s_src = s_src;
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

        public String getS_api_key() {
            return s_api_key;
        }

        public void setS_api_key(String s_api_key) {
            this.s_api_key = s_api_key;
        }

        public String getS_src() {
            return s_src;
        }

        public void setS_src(String s_src) {
            this.s_src = s_src;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
