/*
 * Models the reply to a scene detail query. The top level holds a status code and message, plus an
 * AResultBean with the scene's id, nick name and the list of its executing devices. Each
 * AExecuteDeviceBean pairs an endpoint id and operation with a scene-execute-device id and display
 * names for the room, device and endpoint. No type declares a constructor, so every object starts
 * empty and is filled through setters. Any part not set, including a_result or the device list, is
 * null, so readers should check before walking it.
 */
package cn.wz.smarthouse.model.scence;

import java.io.Serializable;
import java.util.List;

public class MScenceDetailRes implements Serializable {

    /**
     * All status fields are Strings; nothing in this class interprets s_code, so deciding success
     * from it is left to the code that reads the reply.
     */
    private String s_code;
    private String s_message;
    private AResultBean a_result;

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

    public AResultBean getA_result() {
        return a_result;
    }

    public void setA_result(AResultBean a_result) {
        this.a_result = a_result;
    }

    public static class AResultBean implements Serializable {

        private String i_id;
        private String s_nick_name;
        /**
         * The setter stores the given list itself, and the getter returns that same list, so
         * changes made through either reference show in both. For java.io serialization, the
         * list's runtime class must itself be serializable, since the List interface is not.
         */
        private List<AExecuteDeviceBean> a_execute_device;

        public String getI_id() {
            return i_id;
        }

        public void setI_id(String i_id) {
            this.i_id = i_id;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }

        public List<AExecuteDeviceBean> getA_execute_device() {
            return a_execute_device;
        }

        public void setA_execute_device(List<AExecuteDeviceBean> a_execute_device) {
            this.a_execute_device = a_execute_device;
        }

        /**
         * Every field is a String and starts null. Each item holds two ids: its own
         * scene-execute-device id and the endpoint id. The three name fields are plain display
         * text kept beside those ids.
         */
        public static class AExecuteDeviceBean implements Serializable {

            private String i_scene_execute_device_id;
            private String i_endpoint_id;
            private String s_endpoint_operation;
            private String s_room_name;
            private String s_device_name;
            private String s_endpoint_name;

            public String getI_scene_execute_device_id() {
                return i_scene_execute_device_id;
            }

            public void setI_scene_execute_device_id(String i_scene_execute_device_id) {
                this.i_scene_execute_device_id = i_scene_execute_device_id;
            }

            public String getI_endpoint_id() {
                return i_endpoint_id;
            }

            public void setI_endpoint_id(String i_endpoint_id) {
                this.i_endpoint_id = i_endpoint_id;
            }

            public String getS_endpoint_operation() {
                return s_endpoint_operation;
            }

            public void setS_endpoint_operation(String s_endpoint_operation) {
                this.s_endpoint_operation = s_endpoint_operation;
            }

            public String getS_room_name() {
                return s_room_name;
            }

            public void setS_room_name(String s_room_name) {
                this.s_room_name = s_room_name;
            }

            public String getS_device_name() {
                return s_device_name;
            }

            public void setS_device_name(String s_device_name) {
                this.s_device_name = s_device_name;
            }

            public String getS_endpoint_name() {
                return s_endpoint_name;
            }

            public void setS_endpoint_name(String s_endpoint_name) {
                this.s_endpoint_name = s_endpoint_name;
            }
        }
    }
}
