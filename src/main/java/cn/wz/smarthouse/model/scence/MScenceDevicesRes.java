/*
 * Holds a response made of a status code, a message and a list of result entries. Each entry ties
 * a record to a scene and carries one nested execute-device block whose settings are all kept as
 * strings. The outer, entry and device beans are plain mutable holders with only implicit
 * no-argument constructors and paired getters and setters, so they can be filled field by field in
 * any order. All three levels implement Serializable, and the nested classes are static, so they
 * can be created without an enclosing instance.
 */
package cn.wz.smarthouse.model.scence;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts null and stays null until its setter runs. No method here validates, trims or
 * converts a value.
 */
public class MScenceDevicesRes implements Serializable {

    private String s_code;
    private String s_message;
    /**
     * The setter and getter pass the same list reference through without copying, so changes made
     * through the returned list are seen by this object. The list is null if it was never set.
     */
    private List<AResultBean> a_result;

    public String getS_code() {
        return s_code;
    }

    public void setS_code(String s_code) {
        this.s_code = s_code;
    }

    public String getS_message() {
        return s_message;
    }

    public void setS_message(String s_message) {
        this.s_message = s_message;
    }

    public List<AResultBean> getA_result() {
        return a_result;
    }

    public void setA_result(List<AResultBean> a_result) {
        this.a_result = a_result;
    }

    /**
     * One result entry. Its identifiers, delete flag and both time stamps are held as raw strings,
     * so any parsing into numbers or dates happens outside these beans.
     */
    public static class AResultBean implements Serializable{

        private String i_id;
        private String i_version;
        private String i_scene_id;
        private String i_delete;
        private String dt_create_time;
        private String dt_modify_time;
        /**
         * A single nested object, not a list: each entry carries at most one execute-device block,
         * and the field is null when none was set.
         */
        private ASceneExecuteDeviceBean a_scene_execute_device;

        public String getI_id() {
            return i_id;
        }

        public void setI_id(String i_id) {
            this.i_id = i_id;
        }

        public String getI_version() {
            return i_version;
        }

        public void setI_version(String i_version) {
            this.i_version = i_version;
        }

        public String getI_scene_id() {
            return i_scene_id;
        }

        public void setI_scene_id(String i_scene_id) {
            this.i_scene_id = i_scene_id;
        }

        public String getI_delete() {
            return i_delete;
        }

        public void setI_delete(String i_delete) {
            this.i_delete = i_delete;
        }

        public String getDt_create_time() {
            return dt_create_time;
        }

        public void setDt_create_time(String dt_create_time) {
            this.dt_create_time = dt_create_time;
        }

        public String getDt_modify_time() {
            return dt_modify_time;
        }

        public void setDt_modify_time(String dt_modify_time) {
            this.dt_modify_time = dt_modify_time;
        }

        public ASceneExecuteDeviceBean getA_scene_execute_device() {
            return a_scene_execute_device;
        }

        public void setA_scene_execute_device(ASceneExecuteDeviceBean a_scene_execute_device) {
            this.a_scene_execute_device = a_scene_execute_device;
        }

        /**
         * Device settings for one entry. The fields cover a plain device id as well as infrared
         * device and button ids, and no rule here requires that only one group be filled.
         */
        public static class ASceneExecuteDeviceBean implements Serializable{

            private String i_device_id;
            private String s_state;
            private String s_device_state;
            private String i_infrared_device_id;
            private String i_infrared_button_id;
            /**
             * Temperature, mode and wind speed are kept as text, so a value such as "26" is stored
             * as a string and is never range-checked here.
             */
            private String i_temperature;
            private String i_device_type;
            private String s_mode;
            private String s_wind_speed;
            private String s_nick_name;

            public String getI_device_type() {
                return i_device_type;
            }

            public void setI_device_type(String i_device_type) {
                this.i_device_type = i_device_type;
            }

            public String getI_infrared_device_id() {
                return i_infrared_device_id;
            }

            public void setI_infrared_device_id(String i_infrared_device_id) {
                this.i_infrared_device_id = i_infrared_device_id;
            }

            public String getI_temperature() {
                return i_temperature;
            }

            public void setI_temperature(String i_temperature) {
                this.i_temperature = i_temperature;
            }

            public String getS_mode() {
                return s_mode;
            }

            public void setS_mode(String s_mode) {
                this.s_mode = s_mode;
            }

            public String getS_state() {
                return s_state;
            }

            public void setS_state(String s_state) {
                this.s_state = s_state;
            }

            public String getS_wind_speed() {
                return s_wind_speed;
            }

            public void setS_wind_speed(String s_wind_speed) {
                this.s_wind_speed = s_wind_speed;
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

            public String getI_infrared_button_id() {
                return i_infrared_button_id;
            }

            public void setI_infrared_button_id(String i_infrared_button_id) {
                this.i_infrared_button_id = i_infrared_button_id;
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
