/*
 * Holds a room-detail request whose argument bean, unlike its sibling request classes, has mutable
 * s_class and s_method and int IDs. It has no constructors, so callers must create the bean, set
 * every field, and then set it on the outer object.
 */
package cn.wz.smarthouse.model.room;

import java.io.Serializable;

public class MRoomDetail implements Serializable{

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{
        /**
         * No default is given, so both target fields stay null until their setters are called.
         */
        private String s_class;
        private String s_method;
        /**
         * Primitive ints default to 0 when unset, so an unset ID is sent as 0, not omitted.
         */
        private int i_user_id;
        private String s_api_key;
        private int i_room_id;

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
    }
}
