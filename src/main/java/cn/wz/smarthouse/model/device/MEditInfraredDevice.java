/*
 * Builds the argument set for an infrared-device modify request. It has the same wrapper-and-bean
 * shape as the other request types in this package: a_arg holds an AArgBean whose final fields and
 * getters fix the class and method names, and whose single constructor sets the user, key, device
 * id, gateway id and nickname. Unlike the plain device edit, it carries no room or image values.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MEditInfraredDevice implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MEditInfraredDevice(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        private final String s_class = "c_infrared_device";
        private final String s_method = "f_modify_infrared_device";

        private String i_user_id;
        private String s_api_key;
        private String i_infrared_device_id;
        private String s_nick_name;
        /**
         * The "0" default is always replaced, since the constructor assigns i_gateway_id from its
         * argument, null included.
         */
        private String i_gateway_id = "0";

        /**
         * The device id comes before the gateway id and the nickname comes last. This is not the
         * order used by MEditDevice, and since every parameter is a String, a swapped call still
         * compiles.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_infrared_device_id, String i_gateway_id, String s_nick_name) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_infrared_device_id = i_infrared_device_id;
            this.s_nick_name = s_nick_name;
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

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        /**
         * Returns a literal, not the s_class field, so the field and this value must be kept equal
         * by hand.
         */
        public String getS_class() {
            return "c_infrared_device";
        }

        public String getS_method() {
            return "f_modify_infrared_device";
        }
    }
}
