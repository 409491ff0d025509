/*
 * Holds a request that names a device within a room. It has no constructors, and its argument bean
 * keeps s_class and s_method as ordinary mutable fields. A caller must therefore set the target
 * pair as well as the user, room and device IDs before placing the bean on the outer object.
 */
package cn.wz.smarthouse.model.room;

import java.io.Serializable;

public class MRoomDevicesDel implements Serializable{

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        /**
         * Unset target fields remain null, since there are no initializers.
         */
        private String s_class;
        private String s_method;
        /**
         * The int IDs default to 0 when their setters are not called.
         */
        private int i_user_id;
        private String s_api_key;
        private int i_room_id;
        /**
         * Selects the device alongside i_room_id; both must be set, or each is sent as 0.
         */
        private int i_device_id;

        public int getI_user_id() {
            return i_user_id;
        }

        public void setI_user_id(int i_user_id) {
            this.i_user_id = i_user_id;
        }

        public String getS_api_key() {
            return s_api_key;
        }

        public void setS_api_key(String s_api_key) {
            this.s_api_key = s_api_key;
        }

        public String getS_class() {
            return s_class;
        }

        public void setS_class(String s_class) {
            this.s_class = s_class;
        }

        public String getS_method() {
            return s_method;
        }

        public void setS_method(String s_method) {
            this.s_method = s_method;
        }

        public int getI_room_id() {
            return i_room_id;
        }

        public void setI_room_id(int i_room_id) {
            this.i_room_id = i_room_id;
        }

        public int getI_device_id() {
            return i_device_id;
        }

        public void setI_device_id(int i_device_id) {
            this.i_device_id = i_device_id;
        }
    }
}
