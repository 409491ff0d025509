/*
 * Builds the argument object for a scene-list request. The wrapper holds one argument bean, which
 * fixes the class and method names and carries the user id, API key, home id and gateway id given
 * at construction.
 */
package cn.wz.smarthouse.model.scence;

import java.io.Serializable;

public class MScences implements Serializable{

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MScences(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{
        /**
         * Both final fields and their getters yield the same literals, and no setter exists for
         * them, so the class and method names are fixed for every instance.
         */
        private final String s_class="c_scene";
        private final String s_method="f_get_scene_list";
        private String i_user_id;
        private String s_api_key;
        private String i_home_id;
        /**
         * The only constructor overwrites this "0" initializer, so the stored value is whatever
         * the caller passes, null included.
         */
        private String i_gateway_id="0";

        public AArgBean(String i_user_id, String s_api_key, String i_home_id,String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_home_id = i_home_id;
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

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        public String getS_class() {
            return "c_scene";
        }

        public String getS_method() {
            return "f_get_scene_list";
        }
    }
}
