/*
 * Holds a response made of a code string, a message string and a list of result entries. Each
 * entry carries two separate device lists, one of AZigbeeDeviceBean and one of
 * AInfraredDeviceBean. Every type is a plain mutable holder with a no-argument constructor,
 * getters and setters, so a caller or mapper fills it field by field and reads it back the same
 * way. Nothing is checked or defaulted: unset strings and lists stay null, and the one int field
 * stays 0.
 */
package cn.wz.smarthouse.model.gateway;

import java.io.Serializable;
import java.util.List;

public class MGatewayDevicesRes implements Serializable{

    /**
     * Kept as a string, so any test against an expected code must be a string comparison. It is
     * null until set.
     */
    private String s_code;
    private String s_message;
    /**
     * Null until setA_result is called. An empty list and a missing one are different states, so
     * readers should check for both before iterating.
     */
    private List< AResultBean > a_result;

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

    public List< AResultBean > getA_result() {
        return a_result;
    }

    public void setA_result(List< AResultBean > a_result) {
        this.a_result = a_result;
    }

    /**
     * Implements Serializable on its own because serializing the outer response walks into each
     * list element. A nested type without the marker would make java.io serialization throw
     * NotSerializableException.
     */
    public static class AResultBean implements Serializable{
        /**
         * The two device lists sit side by side in one entry and are set independently, so either
         * may be null while the other holds items.
         */
        private List< AZigbeeDeviceBean > a_zigbee_device;
        private List< AInfraredDeviceBean > a_infrared_device;

        public List< AZigbeeDeviceBean > getA_zigbee_device () {
            return a_zigbee_device;
        }

        public void setA_zigbee_device (List< AZigbeeDeviceBean > a_zigbee_device) {
            this.a_zigbee_device = a_zigbee_device;
        }

        public List< AInfraredDeviceBean > getA_infrared_device () {
            return a_infrared_device;
        }

        public void setA_infrared_device (List< AInfraredDeviceBean > a_infrared_device) {
            this.a_infrared_device = a_infrared_device;
        }

        /**
         * The only field that is not a String is i_endpoints; everything else, including the ids,
         * is text.
         */
        public static class AZigbeeDeviceBean implements Serializable {

            private String i_id;
            private String i_room_id;
            private String s_nick_name;
            private String s_type;
            /**
             * Primitive int, so an absent value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int i_endpoints;
            private String s_sub_type;
            /**
             * The setter stores the given list reference as is, so order and duplicates are kept
             * exactly, and later changes to the caller's list show through here.
             */
            private List<String> a_operations;

            public String getI_id() {
                return i_id;
            }

            public void setI_id(String i_id) {
                this.i_id = i_id;
            }

            public String getI_room_id() {
                return i_room_id;
            }

            public void setI_room_id(String i_room_id) {
                this.i_room_id = i_room_id;
            }

            public String getS_nick_name() {
                return s_nick_name;
            }

            public void setS_nick_name(String s_nick_name) {
                this.s_nick_name = s_nick_name;
            }

            public String getS_type() {
                return s_type;
            }

            public void setS_type(String s_type) {
                this.s_type = s_type;
            }

            public int getI_endpoints() {
                return i_endpoints;
            }

            public void setI_endpoints(int i_endpoints) {
                this.i_endpoints = i_endpoints;
            }

            public String getS_sub_type() {
                return s_sub_type;
            }

            public void setS_sub_type(String s_sub_type) {
                this.s_sub_type = s_sub_type;
            }

            public List<String> getA_operations() {
                return a_operations;
            }

            public void setA_operations(List<String> a_operations) {
                this.a_operations = a_operations;
            }
        }

        /**
         * Unlike AZigbeeDeviceBean, it has no room id and no operations list. Every field is a
         * String, including the ids and timestamps, so parsing numbers or dates is left to the
         * reader.
         */
        public static class AInfraredDeviceBean implements Serializable {

            private String i_id;
            private String i_version;
            private String i_device_id;
            private String s_nick_name;
            private String s_img_url;
            private String i_type;
            /**
             * Also text, so any deleted-flag test has to compare strings.
             */
            private String i_delete;
            private String dt_create_time;
            private String dt_modify_time;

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

            public String getI_device_id() {
                return i_device_id;
            }

            public void setI_device_id(String i_device_id) {
                this.i_device_id = i_device_id;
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

            public String getI_type() {
                return i_type;
            }

            public void setI_type(String i_type) {
                this.i_type = i_type;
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
        }
    }
}
