/*
 * Holds the reply listing endpoints that can be bound: a status code, a message and rows naming a
 * device, one of its endpoints and its room. Values stay as strings exactly as set, with no
 * parsing.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;
import java.util.List;

public class CanBindEPRes implements Serializable {

    /**
     * s_code : 1
     * s_message : success
     * a_result : [{"i_device_id":"175","s_device_name":"设备名","i_endpoint":"1","s_endponit_name":"端点名","s_room_name":"房间名称"}]
     */

    private String s_code;
    private String s_message;
    private List<AResultBean> a_result;

    /**
     * Compare the code as text; no numeric form is kept.
     */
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

    /**
     * Null until setA_result is called; the stored list is returned as is.
     */
    public List<AResultBean> getA_result() {
        return a_result;
    }

    public void setA_result(List<AResultBean> a_result) {
        this.a_result = a_result;
    }

    /**
     * One endpoint that the reply offers for binding, with the names needed to label it.
     */
    public static class AResultBean implements Serializable {
        /**
         * i_device_id : 175
         * s_device_name : 设备名
         * i_endpoint : 1
         * s_endponit_name : 端点名
         * s_room_name : 房间名称
         */

        private String i_device_id;
        private String s_device_name;
        /**
         * i_endpoint and i_endpoint_id are separate fields; in BindedEPRes's sample the two
         * differ, so one cannot stand in for the other.
         */
        private String i_endpoint;
        /**
         * i_endpoint_id has a field and accessors too, beyond the keys in the sample above, and
         * stays null if never set.
         */
        private String i_endpoint_id;
        private String s_endponit_name;
        /**
         * The room name allows each endpoint to be labeled by its room.
         */
        private String s_room_name;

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

        public String getS_endponit_name() {
            return s_endponit_name;
        }

        public void setS_endponit_name(String s_endponit_name) {
            this.s_endponit_name = s_endponit_name;
        }

        public String getS_room_name() {
            return s_room_name;
        }

        public void setS_room_name(String s_room_name) {
            this.s_room_name = s_room_name;
        }
    }
}
