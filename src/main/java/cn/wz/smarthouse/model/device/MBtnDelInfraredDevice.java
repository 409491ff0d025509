/*
 * Describes a request to remove one infrared-remote button, with the same keys as the sample in
 * the comment below: an outer object holding a nested AArgBean with a class name, method name,
 * user id, key and button id. There is no constructor here, so a caller creates both objects with
 * the default constructors and fills every value through setters before use. Both types implement
 * Serializable.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MBtnDelInfraredDevice implements Serializable {

    /**
     * a_arg : {"s_class":"c_infrared_device_button","s_method":"f_remove_infrared_device_button","i_user_id":10019,"s_api_key":"<api_key>","i_infrared_device_button_id":100000004}
     */

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * s_class and s_method are plain mutable fields with no initial value, so they stay null until
     * their setters are called. The int ids start at 0 until set.
     */
    public static class AArgBean implements Serializable {

        /**
         * s_class : c_infrared_device_button
         * s_method : f_remove_infrared_device_button
         * i_user_id : 10019
         * s_api_key : <api_key>
         * i_infrared_device_button_id : 100000004
         */

        private String s_class;
        private String s_method;
        private int i_user_id;
        private String s_api_key;
        /**
         * An int holds the sample id 100000004 with room to spare, but any id above 2147483647
         * would not fit.
         */
        private int i_infrared_device_button_id;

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

        public int getI_infrared_device_button_id() {
            return i_infrared_device_button_id;
        }

        public void setI_infrared_device_button_id(int i_infrared_device_button_id) {
            this.i_infrared_device_button_id = i_infrared_device_button_id;
        }
    }
}
