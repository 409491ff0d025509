/*
 * Holds a scene-list response: a status code, a message and a list of scene entries. Each entry
 * has an id, version, home id, name, image URL, delete flag and two time stamps. Both levels are
 * plain mutable beans with only implicit no-argument constructors, are filled through setters, and
 * implement Serializable.
 */
package cn.wz.smarthouse.model.scence;

import java.io.Serializable;
import java.util.List;

/**
 * All fields start null, and nothing here validates or converts them.
 */
public class MScencesRes implements Serializable {

    private String s_code;
    private String s_message;
    /**
     * The list reference is stored and returned as is, without a copy, and is null until set.
     */
    private List<AResultBean> a_result;

    public String getS_code() {
        return s_code;
    }

    public void setS_code(String s_code) {
        this.s_code = s_code;
    }

    public String getS_message() {
        return s_message;
    }

    public void setS_message(String s_message) {
        this.s_message = s_message;
    }

    public List<AResultBean> getA_result() {
        return a_result;
    }

    public void setA_result(List<AResultBean> a_result) {
        this.a_result = a_result;
    }

    /**
     * A static nested entry bean, so instances need no enclosing response object. Every value,
     * including ids, the delete flag and time stamps, is text, which leaves any parsing to whoever
     * reads it.
     */
    public static class AResultBean implements Serializable{

        private String i_id;
        private String i_version;
        private String i_home_id;
        private String s_nick_name;
        private String s_img_url;
        private String i_delete;
        private String dt_create_time;
        private String dt_modify_time;

        public String getI_id() {
            return i_id;
        }

        public void setI_id(String i_id) {
            this.i_id = i_id;
        }

        public String getI_version() {
            return i_version;
        }

        public void setI_version(String i_version) {
            this.i_version = i_version;
        }

        public String getI_home_id() {
            return i_home_id;
        }

        public void setI_home_id(String i_home_id) {
            this.i_home_id = i_home_id;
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

        public String getI_delete() {
            return i_delete;
        }

        public void setI_delete(String i_delete) {
            this.i_delete = i_delete;
        }

        public String getDt_create_time() {
            return dt_create_time;
        }

        public void setDt_create_time(String dt_create_time) {
            this.dt_create_time = dt_create_time;
        }

        public String getDt_modify_time() {
            return dt_modify_time;
        }

        public void setDt_modify_time(String dt_modify_time) {
            this.dt_modify_time = dt_modify_time;
        }
    }

}
