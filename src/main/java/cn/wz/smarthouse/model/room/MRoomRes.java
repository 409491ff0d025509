/*
 * Holds a reply that lists rooms. It has a code and message pair plus a list of AResultBean, each
 * one room with ids, name, image URL, delete flag and timestamps as strings. Besides those fields,
 * each room carries a checked flag that only setChecked changes, so a list of rooms can also mark
 * some of them as checked.
 */
package cn.wz.smarthouse.model.room;

import java.io.Serializable;
import java.util.List;

public class MRoomRes implements Serializable {

    private String s_code;
    private String s_message;
    /**
     * Here a_result is the list itself, unlike MRoomDevicesRes, where a_result is an object that
     * wraps a_list.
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

    public static class AResultBean implements Serializable {

        private String i_id;
        private String i_version;
        private String i_home_id;
        private String s_name;
        private String s_img_url;
        /**
         * i_delete and the dt_ timestamps stay raw strings: nothing here parses a date or turns
         * the flag into a boolean.
         */
        private String i_delete;
        private String dt_create_time;
        private String dt_modify_time;
        /**
         * checked starts false on every new room. It is the only boolean field, so it uses
         * isChecked as its getter rather than a get method.
         */
        private boolean checked;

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

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
