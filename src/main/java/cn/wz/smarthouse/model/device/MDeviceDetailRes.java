/*
 * Holds a device-detail response: a status code and message plus a list of device records. Each
 * record carries ids, display fields, type fields, timestamps and a list of operation states.
 * Every field is typed String, including ids, flags and times that look numeric, so any parsing or
 * arithmetic is left to the caller. Every class here implements Serializable, so a whole response
 * can go through Java serialization only if the lists it holds are serializable list types.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;
import java.util.List;

public class MDeviceDetailRes implements Serializable{

    /**
     * Status code kept as text; no method in this class interprets it, so success checks belong to
     * whoever reads the response.
     */
    private String s_code;
    private String s_message;
    /**
     * Null until set. The getter hands back this same list, not a copy, so every holder of the
     * response shares and can change it.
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
     * One entry of a_result. The device id, gateway id and room id sit side by side as strings,
     * and nothing here checks that they refer to each other.
     */
    public static class AResultBean implements Serializable{

        private String i_id;
        private String i_version;
        private String i_gateway_id;
        private String i_room_id;
        private String s_mac;
        private String s_nick_name;
        private String s_img_url;
        private String s_od_index;
        private String s_device_type;
        private String s_product_type;
        /**
         * Deletion marker held as a String, so a test on it must compare text rather than read a
         * boolean.
         */
        private String i_delete;
        /**
         * Creation and modification times are unparsed strings; this class fixes no format for
         * them.
         */
        private String dt_create_time;
        private String dt_modify_time;
        /**
         * Operation states for this device; null when never set, so callers must check before
         * iterating.
         */
        private List<AOperationsBean> a_operations;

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

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        public String getI_room_id() {
            return i_room_id;
        }

        public void setI_room_id(String i_room_id) {
            this.i_room_id = i_room_id;
        }

        public String getS_mac() {
            return s_mac;
        }

        public void setS_mac(String s_mac) {
            this.s_mac = s_mac;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }

        public String getS_img_url() {
            return s_img_url;
        }

        public void setS_img_url(String s_img_url) {
            this.s_img_url = s_img_url;
        }

        public String getS_od_index() {
            return s_od_index;
        }

        public void setS_od_index(String s_od_index) {
            this.s_od_index = s_od_index;
        }

        public String getS_device_type() {
            return s_device_type;
        }

        public void setS_device_type(String s_device_type) {
            this.s_device_type = s_device_type;
        }

        public String getS_product_type() {
            return s_product_type;
        }

        public void setS_product_type(String s_product_type) {
            this.s_product_type = s_product_type;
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

        public List<AOperationsBean> getA_operations() {
            return a_operations;
        }

        public void setA_operations(List<AOperationsBean> a_operations) {
            this.a_operations = a_operations;
        }

        /**
         * Wraps a single state string, so a_operations is a list of objects rather than a list of
         * plain strings.
         */
        public static class AOperationsBean implements Serializable{

            private String state;

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
