/*
 * Serializable result shape for a device-control query: a code, a message and a list of result
 * entries, each describing one room, device and endpoint together with its operations. Neither the
 * outer class nor the nested AResultBean declares a constructor, so both have the implicit
 * no-argument one and every field stays null until its setter runs. Getters hand back the stored
 * references, so the list returned by getA_result is the same list held here.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;
import java.util.List;

public class ControlDeviceRes  implements Serializable{

    private String s_code;
    private String s_message;
    /**
     * Holds whatever list was passed to setA_result; an unset result reads as null, not as an
     * empty list, so callers need to check for both.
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
     * Static nested class, so entries can be built without an outer ControlDeviceRes instance;
     * every id, room, device and endpoint alike, is kept as a string.
     */
    public static class AResultBean implements Serializable{

        private String i_room_id;
        private String s_room_name;
        private String i_device_id;
        private String s_device_name;
        private String s_type;
        /**
         * Operations appear twice, as a single string here and as a list below; the two fields are
         * set independently and nothing here keeps them in step.
         */
        private String s_operations;
        private String i_endpoint_id;
        private String i_endpoint;
        private String s_endpoint_name;
        private List<String> a_operations;

        public String getI_room_id() {
            return i_room_id;
        }

        public void setI_room_id(String i_room_id) {
            this.i_room_id = i_room_id;
        }

        public String getS_room_name() {
            return s_room_name;
        }

        public void setS_room_name(String s_room_name) {
            this.s_room_name = s_room_name;
        }

        public String getI_device_id() {
            return i_device_id;
        }

        public void setI_device_id(String i_device_id) {
            this.i_device_id = i_device_id;
        }

        public String getS_device_name() {
            return s_device_name;
        }

        public void setS_device_name(String s_device_name) {
            this.s_device_name = s_device_name;
        }

        public String getS_type() {
            return s_type;
        }

        public void setS_type(String s_type) {
            this.s_type = s_type;
        }

        public String getS_operations() {
            return s_operations;
        }

        public void setS_operations(String s_operations) {
            this.s_operations = s_operations;
        }

        public String getI_endpoint_id() {
            return i_endpoint_id;
        }

        public void setI_endpoint_id(String i_endpoint_id) {
            this.i_endpoint_id = i_endpoint_id;
        }

        public String getI_endpoint() {
            return i_endpoint;
        }

        public void setI_endpoint(String i_endpoint) {
            this.i_endpoint = i_endpoint;
        }

        public String getS_endpoint_name() {
            return s_endpoint_name;
        }

        public void setS_endpoint_name(String s_endpoint_name) {
            this.s_endpoint_name = s_endpoint_name;
        }

        public List<String> getA_operations() {
            return a_operations;
        }

        public void setA_operations(List<String> a_operations) {
            this.a_operations = a_operations;
        }
    }
}
