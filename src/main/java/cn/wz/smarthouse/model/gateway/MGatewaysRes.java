/*
 * Holds a response with a code string, a message string and a list of AResultBean entries. Each
 * entry is one gateway record: id, version, home id, nickname, Wi-Fi and cable ip/mac pairs, a
 * delete marker, and create and modify timestamps. The types are plain mutable holders: the
 * no-argument constructors leave every field null, and the getters and setters read and write
 * fields directly with no checks or conversion.
 */
package cn.wz.smarthouse.model.gateway;

import java.io.Serializable;
import java.util.List;

public class MGatewaysRes implements Serializable{

    private String s_code;
    private String s_message;
    /**
     * May be null or empty, and callers iterating it need to handle both.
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
     * Separately Serializable so that a serialized MGatewaysRes can carry its list elements. Every
     * field is a String, including ids, version and timestamps, so numeric or date handling falls
     * to the reader.
     */
    public static class AResultBean implements Serializable{

        private String i_id;
        private String i_version;
        private String i_home_id;
        private String s_nick_name;
        /**
         * The Wi-Fi fields and the cable fields form independent ip/mac pairs, so either pair may
         * be null while the other is set.
         */
        private String s_ssid;
        /**
         * Held as a plain String like the rest. It is not marked transient, so it is included
         * whenever the object is serialized.
         */
        private String s_password;
        private String s_wifi_ip;
        private String s_wifi_mac;
        private String s_cable_ip;
        private String s_cable_mac;
        /**
         * A string marker, so any deleted-record test has to compare text. This class does not
         * filter entries by it.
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

        public String getI_home_id() {
            return i_home_id;
        }

        public void setI_home_id(String i_home_id) {
            this.i_home_id = i_home_id;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }

        public String getS_ssid() {
            return s_ssid;
        }

        public void setS_ssid(String s_ssid) {
            this.s_ssid = s_ssid;
        }

        public String getS_password() {
            return s_password;
        }

        public void setS_password(String s_password) {
            this.s_password = s_password;
        }

        public String getS_wifi_ip() {
            return s_wifi_ip;
        }

        public void setS_wifi_ip(String s_wifi_ip) {
            this.s_wifi_ip = s_wifi_ip;
        }

        public String getS_wifi_mac() {
            return s_wifi_mac;
        }

        public void setS_wifi_mac(String s_wifi_mac) {
            this.s_wifi_mac = s_wifi_mac;
        }

        public String getS_cable_ip() {
            return s_cable_ip;
        }

        public void setS_cable_ip(String s_cable_ip) {
            this.s_cable_ip = s_cable_ip;
        }

        public String getS_cable_mac() {
            return s_cable_mac;
        }

        public void setS_cable_mac(String s_cable_mac) {
            this.s_cable_mac = s_cable_mac;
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
