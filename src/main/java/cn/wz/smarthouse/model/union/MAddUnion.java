/*
 * Builds the argument object for creating a linkage. The wrapper takes one argument bean at
 * construction. That bean fixes the class and method names and carries the user id, API key, home
 * id, name, image URL and gateway id passed to its six-argument constructor.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;

/**
 * f_add_linkage
 */
public class MAddUnion implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * This is the only constructor, so a wrapper always gets its argument bean at creation, though
     * that bean is still null if null is passed.
     */
    public MAddUnion(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        /**
         * Fixed by initializers on final fields, and the getters return the same literals.
         */
        private final String s_class = "c_linkage";
        private final String s_method = "f_add_linkage";
        private String i_user_id;
        private String s_api_key;
        private String i_home_id;
        private String s_nick_name;
        private String s_img_url;
        /**
         * The constructor always assigns this field, so the "0" initializer never survives
         * construction. Passing null stores null.
         */
        private String i_gateway_id="0";

        public AArgBean(String i_user_id, String s_api_key, String i_home_id, String s_nick_name, String s_img_url,String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_home_id = i_home_id;
            this.s_nick_name = s_nick_name;
            this.s_img_url = s_img_url;
            this.i_gateway_id=i_gateway_id;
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
            return "c_linkage";
        }

        public String getS_method() {
            return "f_add_linkage";
        }
    }
}
