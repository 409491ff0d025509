/*
 * Models a reply of code, message and nested result. It is built with the default constructor and
 * filled through setters, so any field left unset stays null, or 0 for the int id. The result bean
 * holds a record id, mobile type, version text, content and creation time, with the time kept as a
 * String rather than a date type.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;

public class MUpdateRes  implements Serializable {

    private String s_code;
    private String s_message;
    private AResultBean a_result;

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

    public AResultBean getA_result() {
        return a_result;
    }

    public void setA_result(AResultBean a_result) {
        this.a_result = a_result;
    }

    public static class AResultBean implements Serializable {

        /**
         * Because this is an int, a missing value reads as 0 and cannot be told apart from a real
         * id of 0.
         */
        private int i_id;
        private String s_mobile_type;
        /**
         * The version is kept as text, and nothing here parses or compares it.
         */
        private String s_version;
        private String s_content;
        private String s_create_time;

        public int getI_id() {
            return i_id;
        }

        public void setI_id(int i_id) {
            this.i_id = i_id;
        }

        public String getS_mobile_type() {
            return s_mobile_type;
        }

        public void setS_mobile_type(String s_mobile_type) {
            this.s_mobile_type = s_mobile_type;
        }

        public String getS_version() {
            return s_version;
        }

        public void setS_version(String s_version) {
            this.s_version = s_version;
        }

        public String getS_content() {
            return s_content;
        }

        public void setS_content(String s_content) {
            this.s_content = s_content;
        }

        public String getS_create_time() {
            return s_create_time;
        }

        public void setS_create_time(String s_create_time) {
            this.s_create_time = s_create_time;
        }
    }
}
