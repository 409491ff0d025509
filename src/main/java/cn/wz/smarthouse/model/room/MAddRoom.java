/*
 * Builds the request that creates a room in a home. The outer object wraps one argument bean. The
 * bean holds the caller's user ID and API key, the target home ID, the new room's name and image
 * URL, and a gateway ID. It also carries the fixed c_room / f_add_room pair. Everything is
 * supplied through the six-argument constructor, in that order.
 */
package cn.wz.smarthouse.model.room;

import java.io.Serializable;

public class MAddRoom implements Serializable{
    private AArgBean a_arg;//	房间请求的传输参数。

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MAddRoom(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{

        private String i_user_id;//	用户ID
        private String s_api_key;//	用户登录APIKEY
        private String i_home_id;//	房子ID
        private String s_name;//   房间name
        /**
         * Passed through as given; null or empty values are not rejected here.
         */
        private String s_img_url;//  房间图片地址


        /**
         * Assigned only through the constructor, which replaces the "0" default with its argument,
         * even when that argument is null.
         */
        private String i_gateway_id = "0";

        /**
         * Final constants with getters only, so every add-room bean targets c_room / f_add_room.
         */
        private final String s_class = "c_room";
        private final String s_method = "f_add_room";

        public AArgBean(String i_user_id, String s_api_key, String i_home_id, String s_name, String s_img_url, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_home_id = i_home_id;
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

        public String getI_home_id() {
            return i_home_id;
        }

        public void setI_home_id(String i_home_id) {
            this.i_home_id = i_home_id;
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

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }

    }

}
