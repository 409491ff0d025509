/*
 * Holds one device action of a scene, every field a string: the device by name and MAC, the point
 * by id, protocol code and default value, the action with its description and selection values,
 * and the room. Only DataBean is Serializable, which is enough to send one action as an extra
 * because the outer class holds no state.
 */
package cn.wz.smarthouse.Bean;

import java.io.Serializable;

/**
 * A device action of one scene (scene/get with scene_id); passed between screens as an extra.
 */
public class SceneFgHasIdBean {

    public static class DataBean implements Serializable {
        private String id;
        private String deivce_action;
        private String device_name;
        private String action_dec;
        private String device_mac;
        private String point_id;
        private String point_pro_code_big;
        private String point_where_default_value;
        private String point_action_select;
        private String point_action_select_vlaue;
        private String room_name;

        /**
         * Getters only, so once parsed an action's values can't be changed through this class.
         */
        public String getId() {
            return id;
        }

        public String getDeivce_action() {
            return deivce_action;
        }

        public String getDevice_name() {
            return device_name;
        }

        public String getAction_dec() {
            return action_dec;
        }

        public String getDevice_mac() {
            return device_mac;
        }

        public String getPoint_id() {
            return point_id;
        }

        public String getPoint_pro_code_big() {
            return point_pro_code_big;
        }

        public String getPoint_where_default_value() {
            return point_where_default_value;
        }

        public String getPoint_action_select() {
            return point_action_select;
        }

        public String getPoint_action_select_vlaue() {
            return point_action_select_vlaue;
        }

        public String getRoom_name() {
            return room_name;
        }
    }
}
