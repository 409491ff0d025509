/*
 * Holds the reply to an authorization-list request. It has a status code, a message and a list of
 * result entries. Each entry describes one user-home relation and nests an AUserInfoBean with the
 * related user's account data. None of the three classes declares a constructor, so each has the
 * implicit no-argument one and is filled field by field through its setters. Every field starts as
 * null until set.
 */
package cn.wz.smarthouse.model.oauth;

import java.io.Serializable;
import java.util.List;

public class MOauthsRes implements Serializable {

    /**
     * Status and message are kept as raw Strings; this class does not interpret or compare them.
     */
    private String s_code;
    private String s_message;
    /**
     * Holds one element per returned relation; it stays null, not empty, if no setter call
     * supplies a list, so callers should check for null before iterating.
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
     * One relation row; its i_id is the value MOauthDel expects as i_user_home_relation_id.
     */
    public static class AResultBean implements Serializable {

        private String i_id;
        private String i_version;
        private String i_user_id;
        private String i_home_id;
        /**
         * Kept as an unparsed String, like every other field in this class, including the ID and
         * flag fields.
         */
        private String i_relation_type;
        private String s_auth_user_nick_name;
        /**
         * A String flag with no conversion here; any comparison must be done by the caller on the
         * text.
         */
        private String i_delete;
        /**
         * Both timestamps stay as text; nothing here parses or orders them.
         */
        private String dt_create_time;
        private String dt_modify_time;
        /**
         * Nested user record; null if the reply omitted it.
         */
        private AUserInfoBean a_user_info;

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

        public String getI_user_id() {
            return i_user_id;
        }

        public void setI_user_id(String i_user_id) {
            this.i_user_id = i_user_id;
        }

        public String getI_home_id() {
            return i_home_id;
        }

        public void setI_home_id(String i_home_id) {
            this.i_home_id = i_home_id;
        }

        public String getI_relation_type() {
            return i_relation_type;
        }

        public void setI_relation_type(String i_relation_type) {
            this.i_relation_type = i_relation_type;
        }

        public String getS_auth_user_nick_name() {
            return s_auth_user_nick_name;
        }

        public void setS_auth_user_nick_name(String s_auth_user_nick_name) {
            this.s_auth_user_nick_name = s_auth_user_nick_name;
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

        public AUserInfoBean getA_user_info() {
            return a_user_info;
        }

        public void setA_user_info(AUserInfoBean a_user_info) {
            this.a_user_info = a_user_info;
        }

        /**
         * Account fields of the related user, all Strings with setters and no validation.
         */
        public static class AUserInfoBean implements Serializable {

            private String i_id;
            private String i_version;
            private String s_user_name;
            /**
             * Password and API key are ordinary fields of a Serializable class, so Java
             * serialization of this response writes them along with the rest.
             */
            private String s_password;
            private String s_nick_name;
            private String s_img_url;
            private String s_api_key;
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

            public String getS_user_name() {
                return s_user_name;
            }

            public void setS_user_name(String s_user_name) {
                this.s_user_name = s_user_name;
            }

            public String getS_password() {
                return s_password;
            }

            public void setS_password(String s_password) {
                this.s_password = s_password;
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

            public String getS_api_key() {
                return s_api_key;
            }

            public void setS_api_key(String s_api_key) {
                this.s_api_key = s_api_key;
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
}
