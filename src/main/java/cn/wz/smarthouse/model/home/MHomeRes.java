/*
 * Holds a response with a code string, a message string and a list of AResultBean entries. Each
 * entry carries id, version, name, image url string, delete marker, create and modify timestamps,
 * user id and relation type, all as Strings. Each entry also has a boolean selected flag, read and
 * written through isSelected and setSelected. All classes are plain mutable holders with no checks
 * or defaults beyond Java's null and false.
 */
package cn.wz.smarthouse.model.home;

import java.io.Serializable;
import java.util.List;

public class MHomeRes implements Serializable{

    private String s_code;
    private String s_message;

    /**
     * Null until set and may be empty, so callers must handle both before iterating.
     */
    private List< AResultBean > a_result;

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

    public List< AResultBean > getA_result() {
        return a_result;
    }

    public void setA_result(List< AResultBean > a_result) {
        this.a_result = a_result;
    }

    /**
     * Separately Serializable so that the list elements can be serialized together with the outer
     * response.
     */
    public static class AResultBean implements Serializable {

        private String i_id;
        private String i_version;
        private String s_name;
        private String s_img_url;
        private String i_delete;
        private String dt_create_time;
        private String dt_modify_time;
        private String i_user_id;
        /**
         * A String like the other ids, so any comparison against a relation code must be a text
         * comparison.
         */
        private String i_relation_type;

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

        public String getI_user_id() {
            return i_user_id;
        }

        public void setI_user_id(String i_user_id) {
            this.i_user_id = i_user_id;
        }

        public String getI_relation_type() {
            return i_relation_type;
        }

        public void setI_relation_type(String i_relation_type) {
            this.i_relation_type = i_relation_type;
        }

        /**
         * Starts false on every new entry, and nothing in this class derives it from the other
         * fields. It is not transient, so it is included when an entry is serialized and a stored
         * selection survives a serialize round trip.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
