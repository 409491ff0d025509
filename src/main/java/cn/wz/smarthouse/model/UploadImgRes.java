/*
 * Parsed image-upload reply: status code and message sit at the top level, and the stored path
 * sits one level down in a nested result object, all read through getters.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

/**
 * Reply of c_user / f_uploads_images: a_result.s_img_url is the stored picture's path.
 */
public class UploadImgRes implements Serializable {

    private String s_code;
    private String s_message;
    private AResultBean a_result;

    public String getS_code() {
        return s_code;
    }

    public String getS_message() {
        return s_message;
    }

    public AResultBean getA_result() {
        return a_result;
    }

    public static class AResultBean implements Serializable {

        private String s_img_url;

        public String getS_img_url() {
            return s_img_url;
        }
    }
}
