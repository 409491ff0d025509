/*
 * Builds the argument set for a device-modify request. An outer wrapper holds one AArgBean under
 * a_arg, and that bean carries fixed class and method names plus the user, key, gateway, device,
 * room, nickname and image values. AArgBean has a single constructor, so every instance receives
 * all seven values at once; setters allow later changes. The class and method names are fixed
 * twice, by final fields and by getters that return the same literals.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MEditDevice implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MEditDevice(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        /**
         * Constant fields with initializers. If this bean is written with Gson, which serializes
         * final instance fields, these names go out with the other arguments. The getters below
         * return matching literals, so a change here must be made in both places.
         */
        private final String s_class = "c_device";
        private final String s_method = "f_modify_device";

        private String i_user_id;
        /**
         * The "0" default never survives construction, because the only constructor assigns
         * i_gateway_id from its argument, even when that argument is null.
         */
        private String i_gateway_id = "0";
        private String s_api_key;
        private String i_device_id;
        private String i_room_id;
        private String s_nick_name;
        private String s_img_url;

        /**
         * The gateway id is the third parameter, after the key, which differs from the field
         * order. Positional callers must match this signature, or values will silently land in the
         * wrong fields, since all parameters are Strings.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_device_id, String i_room_id, String s_nick_name, String s_img_url) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
            this.i_device_id = i_device_id;
            this.i_room_id = i_room_id;
            this.s_nick_name = s_nick_name;
            this.s_img_url = s_img_url;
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

        public String getI_device_id() {
            return i_device_id;
        }

        public void setI_device_id(String i_device_id) {
            this.i_device_id = i_device_id;
        }

        public String getI_room_id() {
            return i_room_id;
        }

        public void setI_room_id(String i_room_id) {
            this.i_room_id = i_room_id;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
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
            return "c_device";
        }

        public String getS_method() {
            return "f_modify_device";
        }
    }
}
