/*
 * Wraps the arguments for adding a device in a single a_arg field. The outer object only holds the
 * nested AArgBean, which carries the user, gateway and device identifiers along with a fixed class
 * name and method name. A caller builds the AArgBean with its seven-argument constructor, passes
 * it to the outer constructor, and can read or replace values through the getters and setters.
 * Both types implement Serializable, so the pair can go through Java serialization as one object.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

/**
 * 这是添加zigBee设备的Model层
 */

public class MAddDevice implements Serializable {
    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * The constructor stores whatever bean it is given without a null check, so a null argument
     * stays null.
     */
    private AArgBean a_arg;

    public MAddDevice(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * Every value here, including the numeric-looking ids, is held as a String, so nothing is
     * parsed or range-checked; the sample user id in the comment below is stored as the text
     * "10010".
     */
    public static class AArgBean implements Serializable {
        /**
         * i_user_id : 10010
         * s_api_key : <api_key>
         * s_device_mac : 89
         * s_od_index : 98
         * s_device_type : 98
         */

        private String i_user_id;
        private String s_api_key;
        /**
         * The "0" default never survives construction, because the only constructor always assigns
         * this field from its third parameter; passing null leaves null, not "0".
         */
        private String i_gateway_id = "0";
        private String s_device_mac;
        private String s_od_index;
        private String s_device_type;
        private String s_product_type;
        /**
         * Being final with only getters, the two names below cannot be changed per request. They
         * are instance fields rather than static ones, so they stay part of each object's state
         * next to the caller-supplied arguments.
         */
        private final String s_class = "c_device";
        private final String s_method = "f_add_device";

        /**
         * All seven parameters are Strings in the same order as the fields, so swapped arguments
         * still compile and callers must follow this order exactly.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String s_device_mac, String s_od_index, String s_device_type, String s_product_type) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
            this.s_device_mac = s_device_mac;
            this.s_od_index = s_od_index;
            this.s_device_type = s_device_type;
            this.s_product_type = s_product_type;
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

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        public String getS_od_index() {
            return s_od_index;
        }

        public void setS_od_index(String s_od_index) {
            this.s_od_index = s_od_index;
        }

        public String getS_device_type() {
            return s_device_type;
        }

        public void setS_device_type(String s_device_type) {
            this.s_device_type = s_device_type;
        }

        public String getS_product_type() {
            return s_product_type;
        }

        public void setS_product_type(String s_product_type) {
            this.s_product_type = s_product_type;
        }

        public String getS_device_mac() {
            return s_device_mac;
        }

        public void setS_device_mac(String s_device_mac) {
            this.s_device_mac = s_device_mac;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
