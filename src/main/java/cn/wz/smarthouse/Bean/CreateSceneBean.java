/*
 * Serializable data holder for a scene. It carries a service code, scene id, scene name, user id,
 * note, an image number and a list of device actions, each described by the nested DeviceListBean.
 * Every field is a String except SceneImgNum, which is an int starting at 0. The field names match
 * the keys in the sample below, including their capitals and spelling.
 */
package cn.wz.smarthouse.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming fields changes it, and previously serialized instances then fail to deserialize.
 */
public class CreateSceneBean implements Serializable {

    /**
     * Service : 111
     * SceneId : 123
     * SceneName : 123
     * UserId : 3
     * SceneNote : 123
     * DeviceList : [{"device_mac":"2@1@18c20b06@84030E1","deivce_action":"123","action_dec":"dsf","device_name":"fff1","room_name":"fff","id":"3","point_where_default_value":"fff","point_pro_code":"222","point_pro_code_big":"222","point_id":"12212","point_action_select":"1","point_action_select_vlaue":"34"}]
     */
    private int  SceneImgNum = 0;
    /**
     * The five String fields stay null until their setters run.
     */
    private String Service;
    private String SceneId;
    private String SceneName;
    private String UserId;
    private String SceneNote;

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getSceneId() {
        return SceneId;
    }

    public void setSceneId(String sceneId) {
        SceneId = sceneId;
    }

    public int getSceneImgNum() {
        return SceneImgNum;
    }

    public void setSceneImgNum(int sceneImgNum) {
        SceneImgNum = sceneImgNum;
    }

    public String getSceneName() {
        return SceneName;
    }

    public void setSceneName(String sceneName) {
        SceneName = sceneName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getSceneNote() {
        return SceneNote;
    }

    public void setSceneNote(String sceneNote) {
        SceneNote = sceneNote;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<DeviceListBean> getDeviceList() {
        return DeviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        DeviceList = deviceList;
    }

    /**
     * Null until setDeviceList is called. The whole bean is only serializable if the list
     * implementation assigned here is serializable too.
     */
    private List<DeviceListBean> DeviceList;

    /**
     * One device action inside a scene, made up only of String fields. It implements Serializable
     * so it can be serialized with the enclosing bean's list.
     */
    public static class DeviceListBean implements Serializable{
        private String device_mac;
        /**
         * Spelled deivce_action, matching the key in the sample above. It is a separate field from
         * action_dec.
         */
        private String deivce_action;
        private String action_dec;
        private String device_name;
        private String room_name;
        private String id;
        private String point_action_select;//打开还是关闭 1 0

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

        /**
         * Spelled point_action_select_vlaue, matching the key in the sample above; keep the
         * accessor names aligned with it.
         */
        private String point_action_select_vlaue;//打开窗帘的百分比
        private String point_where_default_value;//options值
        private String point_pro_code;
        private String point_pro_code_big;
        private String point_id;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPoint_id() {
            return point_id;
        }

        public void setPoint_id(String point_id) {
            this.point_id = point_id;
        }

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

        public String getDeivce_action() {
            return deivce_action;
        }

        public void setDeivce_action(String deivce_action) {
            this.deivce_action = deivce_action;
        }

        public String getAction_dec() {
            return action_dec;
        }

        public void setAction_dec(String action_dec) {
            this.action_dec = action_dec;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }
    }
}
