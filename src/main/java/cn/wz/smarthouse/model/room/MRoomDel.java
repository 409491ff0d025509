/*
 * Builds the request that removes one room. The outer object wraps one argument bean. That bean
 * holds the caller's user ID and API key, the room ID to remove and a gateway ID, plus the fixed
 * c_room / f_remove_room pair. Its shape matches MRoomDevices except for the method name.
 */
package cn.wz.smarthouse.model.room;

import java.io.Serializable;

public class MRoomDel implements Serializable{
    private AArgBean a_arg;//	房间请求的传输参数。

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MRoomDel(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private String i_user_id;//	用户ID
        private String s_api_key;//	用户登录APIKEY
        /**
         * Identifies the room to delete; no home ID is sent, so this ID alone selects it.
         */
        private String i_room_id;//	房间ID

        /**
         * Overwritten by the constructor even when the argument is null.
         */
        private String i_gateway_id = "0";

        private final String s_class = "c_room";
        /**
         * Final with a constant value, so every instance targets f_remove_room.
         */
        private final String s_method = "f_remove_room";

        public AArgBean(String i_user_id, String s_api_key, String i_room_id, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_room_id = i_room_id;
            this.i_gateway_id = i_gateway_id;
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

        public String getI_room_id() {
            return i_room_id;
        }

        public void setI_room_id(String i_room_id) {
            this.i_room_id = i_room_id;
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
