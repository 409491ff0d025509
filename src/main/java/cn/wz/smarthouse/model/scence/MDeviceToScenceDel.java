/*
 * Carries the arguments for removing one device entry from a scene, addressed by its scene-device
 * relation id rather than by scene or device id. The outer object wraps a single AArgBean given to
 * its constructor. That bean is built from user id, API key, relation id and gateway id, and it
 * names the fixed c_scene_device_relation / f_remove_device_in_scene pair.
 */
package cn.wz.smarthouse.model.scence;

import java.io.Serializable;

/**
 * <pre>
 *      删除场景下的设备
 * </pre>
 */

public class MDeviceToScenceDel implements Serializable {
    /**
     * s_class : c_scene_device_relation
     * s_method : f_remove_device_in_scene
     */

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MDeviceToScenceDel(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{
        private String i_user_id;
        private String s_api_key;
        private String i_scene_device_relation_id;
        private String i_gateway_id;
        private final String s_class="c_scene_device_relation";
        private final String s_method="f_remove_device_in_scene";


        /**
         * Parameters come in the order user id, API key, relation id, gateway id, even though the
         * body assigns them in another order. Callers must follow the parameter order, because all
         * four are Strings and a swap would compile silently. No gateway default applies, so a
         * null argument stays null.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_scene_device_relation_id,String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
            this.i_user_id = i_user_id;
            this.i_scene_device_relation_id = i_scene_device_relation_id;
            this.s_api_key = s_api_key;
        }

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        public String getI_user_id() {
            return i_user_id;
        }

        public void setI_user_id(String i_user_id) {
            this.i_user_id = i_user_id;
        }

        public String getI_scene_device_relation_id() {
            return i_scene_device_relation_id;
        }

        public void setI_scene_device_relation_id(String i_scene_device_relation_id) {
            this.i_scene_device_relation_id = i_scene_device_relation_id;
        }

        public String getS_api_key() {
            return s_api_key;
        }

        public void setS_api_key(String s_api_key) {
            this.s_api_key = s_api_key;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
