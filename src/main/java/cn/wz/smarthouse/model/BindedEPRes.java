/*
 * Holds the reply listing bound endpoint pairs: a status code, a message and a list of rows. Each
 * row describes one device endpoint and the device endpoint it is bound to, with room, device and
 * endpoint names on both sides. Every value is a string and is set and read through plain
 * accessors, with no checks or conversions.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;
import java.util.List;

public class BindedEPRes implements Serializable {

    /**
     * s_code : 1
     * s_message : success
     * a_result : [{"s_room_name":"房间名","i_device_id":"175","s_device_name":"设备名","i_endpoint_id":"2","i_endpoint":"1","s_endponit_name":"端点名","i_bind_device_id":"378","s_bind_device_name":"被绑定设备名","i_bind_endpoint_id":"2","i_bind_endpoint":"1","s_bind_endponit_name":"被绑定端点名","s_bind_room_name":"被绑定房间名"}]
     */

    private String s_code;
    private String s_message;
    private List<AResultBean> a_result;

    /**
     * The status code is text; compare it with equals to the expected code string.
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
     * Returns null until setA_result is called, so callers should guard before iterating; the list
     * returned is the stored one, not a copy.
     */
    public List<AResultBean> getA_result() {
        return a_result;
    }

    public void setA_result(List<AResultBean> a_result) {
        this.a_result = a_result;
    }

    /**
     * One binding row. Fields without bind in the name describe one side, and the matching i_bind_
     * and s_bind_ fields describe the bound side; in the sample, i_device_id 175 is paired with
     * i_bind_device_id 378.
     */
    public static class AResultBean implements Serializable {
        /**
         * s_room_name : 房间名
         * i_device_id : 175
         * s_device_name : 设备名
         * i_endpoint_id : 2
         * i_endpoint : 1
         * s_endponit_name : 端点名
         * i_bind_device_id : 378
         * s_bind_device_name : 被绑定设备名
         * i_bind_endpoint_id : 2
         * i_bind_endpoint : 1
         * s_bind_endponit_name : 被绑定端点名
         * s_bind_room_name : 被绑定房间名
         */

        private String s_room_name;
        private String i_device_id;
        private String s_device_name;
        /**
         * i_endpoint_id and i_endpoint are two separate values; in the sample they differ (2 and
         * 1), so they are not interchangeable.
         */
        private String i_endpoint_id;
        private String i_endpoint;
        private String s_endponit_name;
        private String i_bind_device_id;
        private String s_bind_device_name;
        /**
         * The bound side has the same pair of ids, i_bind_endpoint_id and i_bind_endpoint, again 2
         * and 1 in the sample.
         */
        private String i_bind_endpoint_id;
        private String i_bind_endpoint;
        private String s_bind_endponit_name;
        /**
         * Room names exist for both sides, so a row can show where each device sits even when the
         * two devices are in different rooms.
         */
        private String s_bind_room_name;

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

        public String getS_endponit_name() {
            return s_endponit_name;
        }

        public void setS_endponit_name(String s_endponit_name) {
            this.s_endponit_name = s_endponit_name;
        }

        public String getS_bind_room_name() {
            return s_bind_room_name;
        }

        public void setS_bind_room_name(String s_bind_room_name) {
            this.s_bind_room_name = s_bind_room_name;
        }

        public String getI_bind_device_id() {
            return i_bind_device_id;
        }

        public void setI_bind_device_id(String i_bind_device_id) {
            this.i_bind_device_id = i_bind_device_id;
        }

        public String getS_bind_device_name() {
            return s_bind_device_name;
        }

        public void setS_bind_device_name(String s_bind_device_name) {
            this.s_bind_device_name = s_bind_device_name;
        }

        public String getI_bind_endpoint_id() {
            return i_bind_endpoint_id;
        }

        public void setI_bind_endpoint_id(String i_bind_endpoint_id) {
            this.i_bind_endpoint_id = i_bind_endpoint_id;
        }

        public String getI_bind_endpoint() {
            return i_bind_endpoint;
        }

        public void setI_bind_endpoint(String i_bind_endpoint) {
            this.i_bind_endpoint = i_bind_endpoint;
        }

        public String getS_bind_endponit_name() {
            return s_bind_endponit_name;
        }

        public void setS_bind_endponit_name(String s_bind_endponit_name) {
            this.s_bind_endponit_name = s_bind_endponit_name;
        }
    }
}
