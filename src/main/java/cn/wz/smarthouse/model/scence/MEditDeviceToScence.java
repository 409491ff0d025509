/*
 * Describes the arguments for changing a device that is already part of a scene. The relation id
 * picks the entry, and a nested ASceneExecuteDeviceBean carries the new device settings. Unlike
 * the add request, the nested bean holds device fields (device id, type, state, nick name) plus
 * further state fields for mode, temperature, wind speed and infrared button or device ids. Every
 * level has only a no-argument constructor, so callers build the inner bean, set it on AArgBean
 * through setA_scene_execute_device, then pass AArgBean to the outer setA_arg; until then a_arg is
 * null.
 */
package cn.wz.smarthouse.model.scence;

import java.io.Serializable;

/**
 * 编辑场景中设备
 */

public class MEditDeviceToScence implements Serializable {
    /**
     * s_class : c_scene_device_relation
     * s_method : f_modify_device_in_scene
     */

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        private String i_user_id;
        private String s_api_key;
        private String i_scene_device_relation_id;
        private ASceneExecuteDeviceBean a_scene_execute_device;
        /**
         * The only constructor takes no arguments, so this "0" stays in place unless
         * setI_gateway_id replaces it. The scene requests differ: their constructors always
         * overwrite the default.
         */
        private String i_gateway_id="0";
        private final String s_class="c_scene_device_relation";
        private final String s_method="f_modify_device_in_scene";

        /**
         * Leaves every field null except the gateway default and the fixed class and method pair;
         * all other values must arrive through setters.
         */
        public AArgBean(){
            super();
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

        public String getI_scene_device_relation_id() {
            return i_scene_device_relation_id;
        }

        public void setI_scene_device_relation_id(String i_scene_device_relation_id) {
            this.i_scene_device_relation_id = i_scene_device_relation_id;
        }

        public ASceneExecuteDeviceBean getA_scene_execute_device() {
            return a_scene_execute_device;
        }

        public void setA_scene_execute_device(ASceneExecuteDeviceBean a_scene_execute_device) {
            this.a_scene_execute_device = a_scene_execute_device;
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

        /**
         * Every value here is a String, including the temperature, so numbers travel as text and
         * nothing in the bean checks their format or range. Any field left unset stays null.
         */
        public static class ASceneExecuteDeviceBean implements Serializable{
            private String i_device_id;
            private String s_device_state;
            private String s_nick_name;
            private String i_device_type;

            private String s_state;
            private String s_mode;
            private String i_temperature;
            private String s_wind_speed;
            private String i_infrared_button_id;

            public String getI_device_type() {
                return i_device_type;
            }

            public void setI_device_type(String i_device_type) {
                this.i_device_type = i_device_type;
            }

            /**
             * This field has no initializer, so declaring it among the methods changes nothing;
             * like the other fields it starts null.
             */
            private String i_infrared_device_id;

            public String getI_infrared_device_id() {
                return i_infrared_device_id;
            }

            public void setI_infrared_device_id(String i_infrared_device_id) {
                this.i_infrared_device_id = i_infrared_device_id;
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

            public String getS_nick_name() {
                return s_nick_name;
            }

            public void setS_nick_name(String s_nick_name) {
                this.s_nick_name = s_nick_name;
            }
        }
    }
}
