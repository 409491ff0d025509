/*
 * Packages the arguments for adding an infrared device. The outer object holds one nested AArgBean
 * carrying the user's id and key, the gateway and device ids, a nickname, type, brand and model
 * values, and a fixed class and method name. The nested bean is filled in one step by its
 * nine-argument constructor and then handed to the outer constructor. Getters and setters allow
 * later changes to every caller-supplied value but not to the two fixed names. Both classes
 * implement Serializable, so the pair can pass through Java serialization as one object.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

/**
 * 添加红外设备的Model
 */

public class MAddInfraredDevice implements Serializable {
    /**
     * Stored exactly as the constructor receives it; nothing checks for null.
     */
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MAddInfraredDevice(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * Unlike MAddDevice.AArgBean, i_gateway_id has no default here, so it holds whatever the
     * constructor is given, including null.
     */
    public static class AArgBean implements Serializable {
        /**
         * i_user_id : 用户i d
         * s_api_key : 用户key
         * i_gateway_id : 网管id
         * s_nick_name : 昵称
         * i_type : 遥控器类别
         * i_brand : 品牌
         * i_xh : 型号
         * i_device_id : 设备id
         */
        private final String s_class = "c_infrared_device";
        /**
         * Final with getters only, so these two names cannot drift from the values set here, while
         * every other field stays editable.
         */
        private final String s_method = "f_add_infrared_device";
        private String i_user_id;
        private String s_api_key;
        private String i_gateway_id;
        private String i_device_id;
        private String s_nick_name;
        private String i_type;
        /**
         * s_type is set from the seventh constructor parameter, right after i_type. The two are
         * independent strings, and nothing here keeps them consistent with each other.
         */
        private String s_type;
        private String i_brand;
        private String i_xh;

        /**
         * Nine String parameters in the order user id, key, gateway id, device id, nickname,
         * i_type, s_type, brand, model. The device id comes fourth even though the comment above
         * lists it last, and a swapped pair still compiles, so callers must match this order
         * exactly.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_device_id, String s_nick_name, String i_type, String s_type, String i_brand, String i_xh) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
            this.i_device_id = i_device_id;
            this.s_nick_name = s_nick_name;
            this.i_type = i_type;
            this.s_type = s_type;
            this.i_brand = i_brand;
            this.i_xh = i_xh;
        }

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

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }

        public String getI_type() {
            return i_type;
        }

        public void setI_type(String i_type) {
            this.i_type = i_type;
        }

        public String getI_brand() {
            return i_brand;
        }

        public void setI_brand(String i_brand) {
            this.i_brand = i_brand;
        }

        public String getI_xh() {
            return i_xh;
        }

        public void setI_xh(String i_xh) {
            this.i_xh = i_xh;
        }

        public String getI_device_id() {
            return i_device_id;
        }

        public void setI_device_id(String i_device_id) {
            this.i_device_id = i_device_id;
        }

        public String getS_type() {
            return s_type;
        }

        public void setS_type(String s_type) {
            this.s_type = s_type;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
