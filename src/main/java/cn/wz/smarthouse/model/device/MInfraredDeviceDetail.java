/*
 * Holds the argument for a device-detail request by wrapping one AArgBean that holds the user id,
 * API key, class and method names and the infrared device id. Unlike the other request classes
 * here, it has only default constructors. Every value, including the class and method names, is
 * set through setters.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MInfraredDeviceDetail implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{

        private String s_method;
        private String s_class;
        /**
         * Ids are ints here, so an unset id reads as 0 rather than null, whereas the sibling
         * requests keep ids as Strings.
         */
        private int i_user_id;
        private int i_infrared_device_id;
        private String s_api_key;

        public int getI_user_id() {
            return i_user_id;
        }

        public void setI_user_id(int i_user_id) {
            this.i_user_id = i_user_id;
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

        public void setS_class(String s_class) {
            this.s_class = s_class;
        }

        public String getS_method() {
            return s_method;
        }

        public void setS_method(String s_method) {
            this.s_method = s_method;
        }

        public int getI_infrared_device_id() {
            return i_infrared_device_id;
        }

        public void setI_infrared_device_id(int i_infrared_device_id) {
            this.i_infrared_device_id = i_infrared_device_id;
        }
    }
}
