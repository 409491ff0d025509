/*
 * Wraps one AArgBean as the a_arg of a serializable object carrying a user id, API key, gateway id
 * and image content as a Base64 string, plus fixed class and method names. The whole encoded image
 * sits in memory as one string field.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

public class UploadImg implements Serializable{

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public UploadImg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        private String s_api_key;
        private String i_user_id;
        /**
         * The only constructor assigns this field, so the "0" initializer is always overwritten;
         * after construction it holds exactly what the caller passed, null included.
         */
        private String i_gateway_id = "0";
        private String s_image_base64_content;
        private final String s_class = "c_user";
        private final String s_method = "f_uploads_images";

        /**
         * Argument order is user id, API key, gateway id, Base64 content; the content is stored as
         * given, with no decoding or size check here.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String s_image_base64_content) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
            this.s_image_base64_content = s_image_base64_content;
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

        public String getS_image_base64_content() {
            return s_image_base64_content;
        }

        public void setS_image_base64_content(String s_image_base64_content) {
            this.s_image_base64_content = s_image_base64_content;
        }

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        /**
         * Returns the literal text directly, so the class name, like the method name below, is the
         * same for every instance.
         */
        public String getS_class() {
            return "c_user";
        }

        public String getS_method() {
            return "f_uploads_images";
        }
    }
}
