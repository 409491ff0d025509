/*
 * Three-level data holder for home data. A Home_Bean holds a list of DateBean under date, each
 * DateBean has a home_id and a list of BodyBean, and each BodyBean describes one device point with
 * its room, mac, value, codes, network and mode. None of these classes implement Serializable,
 * unlike the other beans here, so they cannot go through Java serialization as they stand. All
 * lists are null until set.
 */
package cn.wz.smarthouse.Bean;

import java.util.List;

public class Home_Bean {

    /**
     * The getter returns the stored list itself, so edits through it change this bean.
     */
    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }

    /**
     * Groups one home's id with the device entries that belong to it.
     */
    public static class DateBean {

        private String home_id;
        /**
         * Null until setBody runs, and getBody returns this same reference.
         */
        private List<BodyBean> body;

        public String getHome_id() {
            return home_id;
        }

        public void setHome_id(String home_id) {
            this.home_id = home_id;
        }

        public List<BodyBean> getBody() {
            return body;
        }

        public void setBody(List<BodyBean> body) {
            this.body = body;
        }

        /**
         * One device point entry. Most of its fields are Strings, even id-like and numeric-looking
         * ones.
         */
        public static class BodyBean {

            private String device_name;
            private String room_name;
            private String id;
            /**
             * The only int field here, so an unset value reads as 0 rather than null.
             */
            private int is_controller;
            private String device_mac;
            private String room_id;
            private String device_value;
            private String point_id;
            private String point_pro_code;
            /**
             * Spelled devcie_gateway_mac; the getter and setter use the same spelling.
             */
            private String devcie_gateway_mac;
            private String device_point_num;
            private String device_net;
            private String point_node;
            private String mode_id;
            /**
             * Declared as Object, so whatever value is assigned is kept without a fixed type, and
             * readers must check and cast it.
             */
            private Object mode_info;

            public Object getMode_info() {
                return mode_info;
            }

            public void setMode_info(Object mode_info) {
                this.mode_info = mode_info;
            }

            public String getMode_id() {
                return mode_id;
            }

            public void setMode_id(String mode_id) {
                this.mode_id = mode_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIs_controller() {
                return is_controller;
            }

            public void setIs_controller(int is_controller) {
                this.is_controller = is_controller;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getDevice_name() {
                return device_name;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }

            public String getDevice_value() {
                return device_value;
            }

            public void setDevice_value(String device_value) {
                this.device_value = device_value;
            }

            public String getPoint_pro_code() {
                return point_pro_code;
            }

            public void setPoint_pro_code(String point_pro_code) {
                this.point_pro_code = point_pro_code;
            }

            public String getDevcie_gateway_mac() {
                return devcie_gateway_mac;
            }

            public void setDevcie_gateway_mac(String devcie_gateway_mac) {
                this.devcie_gateway_mac = devcie_gateway_mac;
            }

            public String getDevice_point_num() {
                return device_point_num;
            }

            public void setDevice_point_num(String device_point_num) {
                this.device_point_num = device_point_num;
            }

            public String getDevice_net() {
                return device_net;
            }

            public void setDevice_net(String device_net) {
                this.device_net = device_net;
            }

            public String getPoint_node() {
                return point_node;
            }

            public void setPoint_node(String point_node) {
                this.point_node = point_node;
            }

            public String getDevice_mac() {
                return device_mac;
            }

            public void setDevice_mac(String device_mac) {
                this.device_mac = device_mac;
            }

            public String getPoint_id() {
                return point_id;
            }

            public void setPoint_id(String point_id) {
                this.point_id = point_id;
            }
        }
    }
}
