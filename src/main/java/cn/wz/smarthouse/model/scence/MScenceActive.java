/*
 * Bundles what is needed to run a scene. The outer MScenceActive wraps one AArgBean, set through
 * its only constructor. That bean names the scene by id along with user id, API key and gateway
 * id, and it fixes the pair c_scene / f_trigger_scene. The class and method values are constants
 * exposed only through getters.
 */
package cn.wz.smarthouse.model.scence;

import java.io.Serializable;

public class MScenceActive implements Serializable {
    /**
     * s_class : c_scene
     * s_method : f_trigger_scene
     */

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MScenceActive(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        private String i_user_id;
        private String s_api_key;
        private String i_scene_id;
        /**
         * The constructor always assigns its gateway id argument after this initializer runs, so
         * the "0" is replaced on every construction, even by null. Only a later setter call can
         * change it again.
         */
        private String i_gateway_id="0";
        private final String s_class="c_scene";
        private final String s_method="f_trigger_scene";

        public AArgBean(String i_user_id, String s_api_key, String i_scene_id,String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_scene_id = i_scene_id;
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

        public String getI_scene_id() {
            return i_scene_id;
        }

        public void setI_scene_id(String i_scene_id) {
            this.i_scene_id = i_scene_id;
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
