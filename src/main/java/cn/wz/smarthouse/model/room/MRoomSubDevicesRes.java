/*
 * Holds a reply with a code, a message, an untyped a_result list and a typed a_endpoints list of
 * AEndpointsBean. Each AEndpointsBean is one endpoint with ids, endpoint number, type, status, two
 * nickname fields, version, bind id and delete flag, all as strings. There is no logic: values
 * only go in through setters or a parser and come out through getters.
 */
package cn.wz.smarthouse.model.room;

import java.io.Serializable;
import java.util.List;

public class MRoomSubDevicesRes implements Serializable {

    private String s_code;
    private String s_message;
    /**
     * a_result is List<?>, so its elements can be read only as Object and nothing but null can be
     * added. Callers that need its contents must cast them.
     */
    private List<?> a_result;
    /**
     * a_endpoints is a separate list from a_result, and neither is filled from the other.
     */
    private List<AEndpointsBean> a_endpoints;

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

    public List<?> getA_result() {
        return a_result;
    }

    public void setA_result(List<?> a_result) {
        this.a_result = a_result;
    }

    public List<AEndpointsBean> getA_endpoints() {
        return a_endpoints;
    }

    public void setA_endpoints(List<AEndpointsBean> a_endpoints) {
        this.a_endpoints = a_endpoints;
    }

    public static class AEndpointsBean implements Serializable {

        private String i_id;
        private String i_device_id;
        private String i_endpoint;
        /**
         * s_nickname and s_nick_name are two independent fields, each with its own accessors, so
         * setting one leaves the other unchanged. MRoomModifySubDevices sends s_nickname, while
         * MRoomDevicesRes rows use s_nick_name.
         */
        private String s_nickname;
        private String s_type;
        /**
         * s_status is a raw string. If it is passed to MRoomDevicesRes.AListBean.loadImage, only
         * the exact value "ON" gives an on icon.
         */
        private String s_status;
        private String s_nick_name;
        private String i_version;
        /**
         * i_bind_endpoint_id is stored as a string like the other ids, and no code here links it
         * to another endpoint.
         */
        private String i_bind_endpoint_id;
        private String i_delete;

        public String getI_id() {
            return i_id;
        }

        public void setI_id(String i_id) {
            this.i_id = i_id;
        }

        public String getI_device_id() {
            return i_device_id;
        }

        public void setI_device_id(String i_device_id) {
            this.i_device_id = i_device_id;
        }

        public String getI_endpoint() {
            return i_endpoint;
        }

        public void setI_endpoint(String i_endpoint) {
            this.i_endpoint = i_endpoint;
        }

        public String getS_nickname() {
            return s_nickname;
        }

        public void setS_nickname(String s_nickname) {
            this.s_nickname = s_nickname;
        }

        public String getS_type() {
            return s_type;
        }

        public void setS_type(String s_type) {
            this.s_type = s_type;
        }

        public String getS_status() {
            return s_status;
        }

        public void setS_status(String s_status) {
            this.s_status = s_status;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }

        public String getI_version() {
            return i_version;
        }

        public void setI_version(String i_version) {
            this.i_version = i_version;
        }

        public String getI_bind_endpoint_id() {
            return i_bind_endpoint_id;
        }

        public void setI_bind_endpoint_id(String i_bind_endpoint_id) {
            this.i_bind_endpoint_id = i_bind_endpoint_id;
        }

        public String getI_delete() {
            return i_delete;
        }

        public void setI_delete(String i_delete) {
            this.i_delete = i_delete;
        }
    }
}
