/*
 * Holds an integer code, a message string and a list of DataBean entries, each DataBean carrying
 * twenty-one fields behind plain getter and setter pairs with no validation or conversion. Both
 * classes implement Serializable, so an instance and its list can go through Java object
 * serialization, provided the list implementation itself is serializable. Reference fields start
 * null and int fields start 0 until set.
 */
package cn.wz.smarthouse.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding,
 * removing or retyping a field changes it, which makes previously serialized instances fail to
 * read back.
 */
public class SmartDeviceBean implements Serializable {

    private int code;
    private String msg;
    /**
     * setData keeps the caller's list reference and getData returns that same object, so edits
     * through either side are shared.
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
     * As a static nested class, DataBean can be created and serialized without an outer
     * SmartDeviceBean instance, and its default serialVersionUID follows the same structure rule
     * as the outer class.
     */
    public static class DataBean implements Serializable {
        private String device_pro_code;
        /**
         * device_point_num, room_id, id, point_id and select_type are primitive ints, so they
         * default to 0 and cannot hold null, and a 0 cannot be told apart from a value never set.
         */
        private int device_point_num;
        private int room_id;
        private String devcie_gateway_mac;
        private String device_net;
        /**
         * device_value and the other value fields stay strings, and no numeric reading of them
         * happens in this class.
         */
        private String device_value;
        private String point_pro_code;
        private int id;
        private String device_action;
        private String point_pro_code_big;
        private String device_mac;
        private String action_dec;
        private String point_name;
        private String device_name;
        private int point_id;
        private int select_type;
        private String room_name;
        private String point_action_select_vlaue;
        private String point_action_select;
        private String point_where_default_value;
        /**
         * The explicit 0 equals Java's default for int, so a new DataBean reports 0 from getIsShow
         * until setIsShow runs, and after deserialization the value comes from the stream because
         * initializers are not rerun for a Serializable class.
         */
        private int isShow = 0;

        public String getDevice_pro_code() {
            return device_pro_code;
        }

        public void setDevice_pro_code(String device_pro_code) {
            this.device_pro_code = device_pro_code;
        }

        public int getDevice_point_num() {
            return device_point_num;
        }

        public void setDevice_point_num(int device_point_num) {
            this.device_point_num = device_point_num;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public String getDevcie_gateway_mac() {
            return devcie_gateway_mac;
        }

        public void setDevcie_gateway_mac(String devcie_gateway_mac) {
            this.devcie_gateway_mac = devcie_gateway_mac;
        }

        public String getDevice_net() {
            return device_net;
        }

        public void setDevice_net(String device_net) {
            this.device_net = device_net;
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

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getPoint_pro_code_big() {
            return point_pro_code_big;
        }

        public void setPoint_pro_code_big(String point_pro_code_big) {
            this.point_pro_code_big = point_pro_code_big;
        }

        public String getDevice_action() {
            return device_action;
        }

        public void setDevice_action(String device_action) {
            this.device_action = device_action;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDevice_mac() {
            return device_mac;
        }

        public void setDevice_mac(String device_mac) {
            this.device_mac = device_mac;
        }

        public String getAction_dec() {
            return action_dec;
        }

        public void setAction_dec(String action_dec) {
            this.action_dec = action_dec;
        }

        public String getPoint_name() {
            return point_name;
        }

        public void setPoint_name(String point_name) {
            this.point_name = point_name;
        }

        public int getPoint_id() {
            return point_id;
        }

        public void setPoint_id(int point_id) {
            this.point_id = point_id;
        }

        public int getSelect_type() {
            return select_type;
        }

        public void setSelect_type(int select_type) {
            this.select_type = select_type;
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

        public String getPoint_where_default_value() {
            return point_where_default_value;
        }

        public void setPoint_where_default_value(String point_where_default_value) {
            this.point_where_default_value = point_where_default_value;
        }
    }
}
