/*
 * Builds the argument object for modifying an execute device that is already in a linkage. The
 * wrapper holds one argument bean with fixed class and method names, the id of the linkage
 * execute-device record, the user id, API key and gateway id, and a nested device-settings bean.
 * The nested bean has the same ten device fields as the execute-device block in the scene-devices
 * response bean, so a value read there can be copied across field by field. Every level has only
 * the implicit no-argument constructor and is filled through setters.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;

/**
 * f_modify_execute_device_in_linkage
 */
public class MEditExeUnion implements Serializable {

    /**
     * Null until setA_arg runs.
     */
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        /**
         * Final fields with initializers. getS_class and getS_method return the same literals, so
         * the method name always marks a modify call.
         */
        private final String s_class = "c_linkage_execute_device";
        private final String s_method = "f_modify_execute_device_in_linkage";
        /**
         * Holds the execute-device record id in place of the linkage id that the add request
         * carries.
         */
        private String i_linkage_execute_device_id;
        private String i_user_id;
        private String s_api_key;
        private AExecuteDeviceBean a_execute_device;
        /**
         * Because the class has no constructor, this "0" initializer stays in place unless
         * setI_gateway_id is called. A request built without setting it therefore still holds "0".
         */
        private String i_gateway_id = "0";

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

        public String getI_linkage_execute_device_id() {
            return i_linkage_execute_device_id;
        }

        public void setI_linkage_execute_device_id(String i_linkage_execute_device_id) {
            this.i_linkage_execute_device_id = i_linkage_execute_device_id;
        }

        public AExecuteDeviceBean getA_execute_device() {
            return a_execute_device;
        }

        public void setA_execute_device(AExecuteDeviceBean a_execute_device) {
            this.a_execute_device = a_execute_device;
        }

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        public String getS_class() {
            return "c_linkage_execute_device";
        }

        public String getS_method() {
            return "f_modify_execute_device_in_linkage";
        }

        /**
         * The device settings to apply. All ten fields are strings and start null, so any left
         * unset stay null, and nothing here requires a particular group of them to be filled.
         */
        public static class AExecuteDeviceBean implements Serializable {

            private String i_device_id;
            private String s_state;
            /**
             * Temperature, mode and wind speed are kept as text, so a value such as "26" is never
             * range-checked here.
             */
            private String i_temperature;
            private String s_mode;
            private String s_wind_speed;
            private String i_device_type;
            private String s_device_state;
            private String i_infrared_button_id;
            private String i_infrared_device_id;
            private String s_nick_name;


            public String getI_device_type() {
                return i_device_type;
            }

            public void setI_device_type(String i_device_type) {
                this.i_device_type = i_device_type;
            }

            public String getS_state() {
                return s_state;
            }

            public void setS_state(String s_state) {
                this.s_state = s_state;
            }

            public String getS_mode() {
                return s_mode;
            }

            public void setS_mode(String s_mode) {
                this.s_mode = s_mode;
            }

            public String getI_temperature() {
                return i_temperature;
            }

            public void setI_temperature(String i_temperature) {
                this.i_temperature = i_temperature;
            }

            public String getS_wind_speed() {
                return s_wind_speed;
            }

            public void setS_wind_speed(String s_wind_speed) {
                this.s_wind_speed = s_wind_speed;
            }

            public String getI_infrared_button_id() {
                return i_infrared_button_id;
            }

            public void setI_infrared_button_id(String i_infrared_button_id) {
                this.i_infrared_button_id = i_infrared_button_id;
            }

            public String getI_device_id() {
                return i_device_id;
            }

            public void setI_device_id(String i_device_id) {
                this.i_device_id = i_device_id;
            }

            public String getS_device_state() {
                return s_device_state;
            }

            public void setS_device_state(String s_device_state) {
                this.s_device_state = s_device_state;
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
        }
    }
}
