/*
 * Holds the same outer shape as SmartDeviceBean, an integer code, a message and a list of DataBean
 * entries, but its DataBean has a different set of nineteen fields with several different types.
 * Every member is a plain getter and setter pair with no validation, and both classes implement
 * Serializable. In DataBean, reference fields start null and the one int field, is_controller,
 * starts 0.
 */
package cn.wz.smarthouse.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Like SmartDeviceBean, it declares no serialVersionUID, so the default is computed from the class
 * structure and any field change stops older serialized instances from reading back.
 */
public class SmartDeviceBeanIndex implements Serializable {

    private int code;
    private String msg;
    /**
     * setData keeps the caller's list reference and getData hands that same object back, so no
     * copy shields the bean from later edits.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This DataBean is a separate type from SmartDeviceBean.DataBean: room_id, device_point_num,
     * id and select_type are Strings here but ints there, so moving values between them needs
     * explicit parsing, and a non-numeric string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static class DataBean implements Serializable {
        private String room_id;
        /**
         * As a primitive int, is_controller reads 0 when never set and cannot represent absence.
         */
        private int is_controller;
        /**
         * mode_id, point_where_default_value and mode_info are typed Object, so callers must check
         * the runtime type before casting, and whatever they hold must itself be serializable for
         * serialization to succeed.
         */
        private Object mode_id;
        private String point_pro_code;
        private String point_pro_code_big;
        private String devcie_gateway_mac;
        private String device_point_num;
        private String device_net;
        private String point_node;
        private String device_name;
        private String id;
        private String device_value;
        private String room_name;
        private String device_mac;
        private String select_type;
        private Object point_where_default_value;
        private String point_action_select_vlaue;
        private String point_action_select;
        private Object mode_info;

        public Object getMode_info() {
            return mode_info;
        }

        public void setMode_info(Object mode_info) {
            this.mode_info = mode_info;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public int getIs_controller() {
            return is_controller;
        }

        public void setIs_controller(int is_controller) {
            this.is_controller = is_controller;
        }

        public Object getMode_id() {
            return mode_id;
        }

        public void setMode_id(Object mode_id) {
            this.mode_id = mode_id;
        }

        public String getPoint_pro_code() {
            return point_pro_code;
        }

        public void setPoint_pro_code(String point_pro_code) {
            this.point_pro_code = point_pro_code;
        }

        public String getPoint_pro_code_big() {
            return point_pro_code_big;
        }

        public void setPoint_pro_code_big(String point_pro_code_big) {
            this.point_pro_code_big = point_pro_code_big;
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

        /**
         * point_node, mode_id and mode_info exist only in this DataBean, and
         * SmartDeviceBean.DataBean has no field matching any of them.
         */
        public void setPoint_node(String point_node) {
            this.point_node = point_node;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDevice_value() {
            return device_value;
        }

        public void setDevice_value(String device_value) {
            this.device_value = device_value;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getDevice_mac() {
            return device_mac;
        }

        public void setDevice_mac(String device_mac) {
            this.device_mac = device_mac;
        }

        public String getSelect_type() {
            return select_type;
        }

        public void setSelect_type(String select_type) {
            this.select_type = select_type;
        }

        public Object getPoint_where_default_value() {
            return point_where_default_value;
        }

        /**
         * The setter accepts any Object, including a String like the one SmartDeviceBean.DataBean
         * keeps in its field of the same name.
         */
        public void setPoint_where_default_value(Object point_where_default_value) {
            this.point_where_default_value = point_where_default_value;
        }

        public String getPoint_action_select_vlaue() {
            return point_action_select_vlaue;
        }

        public void setPoint_action_select_vlaue(String point_action_select_vlaue) {
            this.point_action_select_vlaue = point_action_select_vlaue;
        }

        public String getPoint_action_select() {
            return point_action_select;
        }

        public void setPoint_action_select(String point_action_select) {
            this.point_action_select = point_action_select;
        }
    }
}
