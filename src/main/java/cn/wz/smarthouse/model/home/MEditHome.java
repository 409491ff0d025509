/*
 * Builds a request payload: MEditHome wraps an AArgBean carrying a user id, an api key, a home id,
 * a name, an image url string and a gateway id, with the fixed pair "c_home" and "f_modify_home".
 * It has the fields of MAddHome plus i_home_id. Both classes need their constructor arguments, so
 * the AArgBean is built first and then wrapped.
 */
package cn.wz.smarthouse.model.home;

import java.io.Serializable;

public class MEditHome implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg () {
        return a_arg;
    }

    public void setA_arg (AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MEditHome(AArgBean a_arg) {

        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private String i_user_id;
        private String s_api_key;
        private String i_home_id;
        private String s_name;
        private String s_img_url;
        /**
         * Only the constructor sets this field: unlike MAddHome, this class has no getter or
         * setter for it. Field-based serialization still carries it.
         */
        private String i_gateway_id = "0";
        private final String s_class = "c_home";
        /**
         * Differs from MAddHome's fixed method string, which keeps the two otherwise similar
         * payloads apart.
         */
        private final String s_method = "f_modify_home";

        /**
         * Six positional String arguments, stored with no checks. Because they share one type,
         * swapping home id, name or image url still compiles, so argument order must match the
         * parameter list.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_home_id,
                        String s_name, String s_img_url, String i_gateway_id) {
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

        public String getS_name () {
            return s_name;
        }

        public void setS_name (String s_name) {
            this.s_name = s_name;
        }

        public String getS_img_url () {
            return s_img_url;
        }

        public void setS_img_url (String s_img_url) {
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
