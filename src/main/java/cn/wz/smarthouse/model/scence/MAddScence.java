/*
 * Holds the arguments for creating a scene under a home. The outer MAddScence wraps the one
 * AArgBean passed to its only constructor. That bean carries user id, API key, home id, display
 * name, image URL and gateway id, alongside the fixed c_scene / f_add_scene pair. Neither level
 * has a no-argument constructor, so both are built from their arguments; setters can replace the
 * values later.
 */
package cn.wz.smarthouse.model.scence;

import java.io.Serializable;

/**
 *
 * 添加场景
 */

public class MAddScence implements Serializable {
    /**
     * s_class : c_scene
     * s_method : f_add_scene
     */

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MAddScence(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        private String i_user_id;
        private String s_api_key;
        private String i_home_id;
        private String s_nick_name;
        private String s_img_url;
        /**
         * The "0" initializer runs before the constructor body, and the only constructor then
         * assigns the gateway id it was given, so the default never survives construction; passing
         * null, for example, leaves null here, not "0".
         */
        private String i_gateway_id="0";
        /**
         * s_class and s_method are compile-time constants exposed only through getters, so no
         * caller can change the target of the request.
         */
        private final String s_class="c_scene";
        private final String s_method="f_add_scene";

        public AArgBean(String i_user_id, String s_api_key, String i_home_id, String s_nick_name, String s_img_url,String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_home_id = i_home_id;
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
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }

    }
}
