/*
 * Wraps the argument bean for the c_suggestion/f_add_suggestion pair, the only fixed pair in this
 * package not under c_user. The bean carries a user id, an API key and free text content.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;

public class MSuggest implements Serializable {

    private AArgBean a_arg;

    public MSuggest(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private String i_user_id;
        private final String s_class = "c_suggestion";
        private final String s_method = "f_add_suggestion";

        /**
         * The constructor assigns s_api_key and s_content before their declarations appear below.
         * Java allows this for instance fields because all fields exist before the constructor
         * body runs.
         */
        public AArgBean(String i_user_id, String s_api_key, String s_content) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.s_content = s_content;
        }

        /**
         * These are declared after the constructor but still set by it, so moving these lines
         * changes nothing.
         */
        private String s_api_key;
        private String s_content;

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

        public String getS_content() {
            return s_content;
        }

        public void setS_content(String s_content) {
            this.s_content = s_content;
        }

        public String getS_class() {
            return "c_suggestion";
        }

        public String getS_method() {
            return "f_add_suggestion";
        }
    }
}
