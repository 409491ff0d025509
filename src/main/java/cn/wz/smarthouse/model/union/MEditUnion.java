/*
 * Builds the argument block for a linkage modification call. MEditUnion wraps a single AArgBean
 * under the key a_arg. That bean pairs the caller's user id, API key, linkage id, new nickname,
 * image name and gateway id with a fixed s_class and s_method pair, c_linkage and
 * f_modify_linkage. A caller builds the bean first and hands it to the outer constructor, and
 * nothing here validates or sends it. Every value, numeric ids included, is held as a String,
 * matching the quoted numbers in the sample below.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;

public class MEditUnion implements Serializable {
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * This is the only constructor, so an instance starts with the given bean; a null bean is
     * stored as it is.
     */
    public MEditUnion(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        /**
         * i_user_id : 1
         * i_linkage_id : 1
         * s_nick_name : 一键联动
         * s_img_url : 2.png
         * s_class : c_linkage
         * s_method : f_modify_linkage
         * i_gateway_id : 0
         */

        private String i_user_id;
        /**
         * Every request bean in this package carries s_api_key next to i_user_id, though the
         * sample above leaves it out.
         */
        private String s_api_key;
        private String i_linkage_id;
        private String s_nick_name;
        private String s_img_url;
        /**
         * s_class and s_method are final and have no setters, so every instance of this bean names
         * the same target and a caller cannot redirect it.
         */
        private final String s_class = "c_linkage";
        private final String s_method = "f_modify_linkage";
        /**
         * This "0" is assigned before the constructor body runs, and the constructor then
         * overwrites it with its argument, so the value held is whatever the caller passes, null
         * included.
         */
        private String i_gateway_id = "0";

        public AArgBean(String i_user_id, String s_api_key, String i_linkage_id, String s_nick_name, String s_img_url, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_linkage_id = i_linkage_id;
            this.s_nick_name = s_nick_name;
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

        public String getI_linkage_id() {
            return i_linkage_id;
        }

        public void setI_linkage_id(String i_linkage_id) {
            this.i_linkage_id = i_linkage_id;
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
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
