/*
 * Builds a request argument for removing an infrared device. An outer wrapper holds one AArgBean,
 * which carries the user id, API key, gateway id and infrared device id. The bean also carries the
 * fixed class name "c_infrared_device" and method name "f_remove_infrared_device". The argument
 * bean must be built first and handed to the wrapper's constructor.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MInfraredDeviceDel implements Serializable{

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MInfraredDeviceDel(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{

        private String i_user_id;
        private String s_api_key;
        private String i_infrared_device_id;
        /**
         * The constructor always overwrites this "0" default, so a null gateway argument leaves
         * the field null.
         */
        private String i_gateway_id = "0";
        private final String s_class = "c_infrared_device";
        private final String s_method = "f_remove_infrared_device";

        /**
         * The parameter order puts the gateway id before the device id, unlike the field order.
         * Both are Strings, so a swapped call compiles and stores the ids in the wrong fields.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_infrared_device_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_infrared_device_id = i_infrared_device_id;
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
