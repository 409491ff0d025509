/*
 * Holds the arguments for querying one scene's detail: scene id, gateway id, user id and API key,
 * with the fixed pair c_scene / f_get_scene_detail. MScenceDetail wraps the bean passed to its
 * only constructor, and setters on both levels allow later changes.
 */
package cn.wz.smarthouse.model.scence;

import java.io.Serializable;

/**
 *
 * 场景查询 (这里仅限查询场景对应执行设备列表)
 */

public class MScenceDetail implements Serializable {
    /**
     * s_class : c_scene
     * s_method : f_get_scene_detail
     */

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MScenceDetail(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean  implements Serializable{
        private String i_scene_id;
        /**
         * No "0" default is declared here, so the gateway id is exactly what the constructor or
         * setter was given, null included.
         */
        private String i_gateway_id;
        private String i_user_id;
        private String s_api_key;
        private final String s_class="c_scene";
        private final String s_method="f_get_scene_detail";


        /**
         * The parameter order (user id, API key, scene id, gateway id) differs from the field
         * declaration order. Callers must follow the parameter list, because all four are Strings
         * and the compiler would not catch a swap.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_scene_id,String i_gateway_id) {
            this.i_scene_id = i_scene_id;
            this.i_gateway_id = i_gateway_id;
            this.i_user_id = i_user_id;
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

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }

    }
}
