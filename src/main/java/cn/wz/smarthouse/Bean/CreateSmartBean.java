/*
 * Serializable data holder for a smart rule. It carries a service code, controller type, device
 * mac, user, home, point and smart ids, a name, Where and Value strings, two point product codes
 * and a list of nested DeviceListBean entries. Every field is a String, so numeric-looking values
 * such as ControllerType are kept as text. The capitalized fields follow the keys in the sample
 * below, while the point_pro_code pair uses lower-case underscore names.
 */
package cn.wz.smarthouse.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the field set changes the computed id and breaks
 * reading previously serialized copies.
 */
public class CreateSmartBean implements Serializable {


    /**
     * Service : 111
     * ControllerType : 0
     * DeviceMac : 2@1@18c20b06@84030E1
     * UserId : 10
     * HomeId : 1234567
     * SmartId : 10
     * PointId : 332
     * SmartName : 0
     * DeviceList : [{"device_name":"input12","device_mac":"2@1@18c20b06@84030E1","point_id":"312","device_action":"1","action_dec":"fd"}]
     * Where : 1
     * Value : 232
     */

    private String Service;
    /**
     * The String fields are null until set; nothing here checks or converts their values.
     */
    private String ControllerType;
    private String DeviceMac;
    private String UserId;
    private String HomeId;
    private String PointId;
    private String SmartId;
    private String SmartName;
    private String Where;
    private String Value;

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

    /**
     * These two follow a different naming style from the capitalized fields above and are not in
     * the sample.
     */
    private String point_pro_code;
    private String point_pro_code_big;
    /**
     * Null until setDeviceList runs, and getDeviceList returns this same reference.
     */
    private List<DeviceListBean> DeviceList;

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String pointId) {
        PointId = pointId;
    }

    public String getControllerType() {
        return ControllerType;
    }

    public void setControllerType(String controllerType) {
        ControllerType = controllerType;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getSmartId() {
        return SmartId;
    }

    public void setSmartId(String smartId) {
        SmartId = smartId;
    }

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getDeviceMac() {
        return DeviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        DeviceMac = deviceMac;
    }

    public String getWhere() {
        return Where;
    }

    public void setWhere(String where) {
        Where = where;
    }

    public String getHomeId() {
        return HomeId;
    }

    public void setHomeId(String homeId) {
        HomeId = homeId;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getSmartName() {
        return SmartName;
    }

    public void setSmartName(String smartName) {
        SmartName = smartName;
    }

    public List<DeviceListBean> getDeviceList() {
        return DeviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        DeviceList = deviceList;
    }

    /**
     * One device entry in a smart rule. Its key set differs from CreateSceneBean.DeviceListBean
     * (device_action here, deivce_action there), so the two nested types are not interchangeable.
     */
    public static class DeviceListBean implements Serializable{
        /**
         * device_name : input12
         * device_mac : 2@1@18c20b06@84030E1
         * point_id : 312
         * device_action : 1
         * action_dec : fd
         */
        private String room_name;
        private String device_name;
        private String device_mac;
        private String point_id;
        private String point_name;

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getPoint_name() {
            return point_name;
        }

        public void setPoint_name(String point_name) {
            this.point_name = point_name;
        }

        private String point_pro_code;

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

        private String point_pro_code_big;

        /**
         * device_action and action_dec are kept as separate strings with no checks.
         */
        private String device_action;
        private String action_dec;

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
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

        public String getDevice_action() {
            return device_action;
        }

        public void setDevice_action(String device_action) {
            this.device_action = device_action;
        }

        public String getAction_dec() {
            return action_dec;
        }

        public void setAction_dec(String action_dec) {
            this.action_dec = action_dec;
        }
    }
}
