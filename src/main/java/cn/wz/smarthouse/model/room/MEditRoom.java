/*
 * Builds the request that changes an existing room's name and image. The outer object wraps one
 * argument bean. That bean identifies the room by room ID rather than home ID and carries the
 * replacement name and image URL. It also holds the caller's user ID, API key, a gateway ID, and
 * the fixed c_room / f_modify_room pair.
 */
package cn.wz.smarthouse.model.room;

import java.io.Serializable;

public class MEditRoom implements Serializable{
    private AArgBean a_arg;//	房间请求的传输参数。

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MEditRoom(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{

        private String i_user_id;//	用户ID
        private String s_api_key;//	用户登录APIKEY
        /**
         * Names the room being changed; the bean carries no home ID, so the room ID alone selects
         * it.
         */
        private String i_room_id;//	房间ID
        private String s_name;//  房间名
        private String s_img_url;//  房间图片url
        /**
         * The constructor always overwrites this default with its last argument, so passing null
         * yields null rather than "0".
         */
        private String i_gateway_id = "0";

        private final String s_class = "c_room";
        /**
         * Differs from MAddRoom only in this method name and in using a room ID instead of a home
         * ID.
         */
        private final String s_method = "f_modify_room";

        /**
         * The argument order is user ID, API key, room ID, name, image URL, gateway ID; because
         * all of them are Strings, swapping two arguments still compiles.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_room_id, String s_name, String s_img_url, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_room_id = i_room_id;
            this.s_name = s_name;
            this.s_img_url = s_img_url;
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

        public String getS_name() {
            return s_name;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
        }

        public String getS_img_url() {
            return s_img_url;
        }

        public void setS_img_url(String s_img_url) {
            this.s_img_url = s_img_url;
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
