/*
 * Builds the argument for adding a gateway by wrapping one AArgBean. The bean holds the user id,
 * API key, home id, nickname, Wi-Fi SSID and password, and the IP and MAC addresses for the
 * wireless and cable links. It also holds the fixed class name "c_gateway" and method name
 * "f_add_gateway". The argument bean is built with a ten-String constructor and then passed to the
 * wrapper. The gateway id is not a constructor parameter, so it keeps its default unless
 * setI_gateway_id is called.
 */
package cn.wz.smarthouse.model.gateway;

import java.io.Serializable;

public class MAddGateway implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MAddGateway(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{

        private String i_user_id;
        private String s_api_key;
        /**
         * Only this request carries a home id; the edit request has a gateway id in the same
         * constructor position.
         */
        private String i_home_id;
        private String s_nick_name;
        private String s_ssid;
        private String s_password;
        private String s_wifi_ip;
        private String s_wifi_mac;
        private String s_cable_ip;
        private String s_cable_mac;
        /**
         * Unlike the other gateway requests, this constructor never sets the field, so every new
         * instance holds "0" until the setter changes it.
         */
        private String i_gateway_id  = "0";
        private final String s_class = "c_gateway";
        /**
         * Final with no setter, so the class and method names are the same for every instance.
         */
        private final String s_method = "f_add_gateway";

        /**
         * Ten String parameters whose order matters: user id, key, home id, nickname, SSID,
         * password, Wi-Fi IP, Wi-Fi MAC, cable IP, cable MAC. A swapped pair compiles silently.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_home_id, String s_nick_name, String s_ssid, String s_password, String s_wifi_ip, String s_wifi_mac, String s_cable_ip, String s_cable_mac) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_home_id = i_home_id;
            this.s_nick_name = s_nick_name;
            this.s_ssid = s_ssid;
            this.s_password = s_password;
            this.s_wifi_ip = s_wifi_ip;
            this.s_wifi_mac = s_wifi_mac;
            this.s_cable_ip = s_cable_ip;
            this.s_cable_mac = s_cable_mac;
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
    }
}
