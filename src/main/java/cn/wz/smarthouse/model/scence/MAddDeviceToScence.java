/*
 * Builds the argument bundle for adding one executing endpoint to a scene. The outer object holds
 * a single AArgBean. That bean carries user id, API key, scene id and gateway id, plus a nested
 * ASceneExecuteDeviceBean that names the endpoint and its operation. The class and method pair
 * comes from final fields that have getters but no setters, so every instance reports
 * c_scene_device_relation and f_add_device_to_scene. No constructors are declared, so every level
 * starts empty and is filled through setters in any order.
 */
package cn.wz.smarthouse.model.scence;

import java.io.Serializable;

/**
 * 向场景中添加设备
 */

public class MAddDeviceToScence implements Serializable {
    /**
     * s_class : c_scene_device_relation
     * s_method : f_add_device_to_scene
     */

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * The nested types implement Serializable too, because java.io serialization of the outer
     * object follows a_arg and fails on any non-transient field whose object is not serializable.
     */
    public static class AArgBean implements Serializable {
        private String i_user_id;
        private String s_api_key;
        private String i_scene_id;
        /**
         * Unlike most sibling requests, this field has no "0" default, so it stays null unless
         * setI_gateway_id is called.
         */
        private String i_gateway_id;
        private ASceneExecuteDeviceBean a_scene_execute_device;
        private final String s_class="c_scene_device_relation";
        private final String s_method="f_add_device_to_scene";

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        public String getI_scene_id() {
            return i_scene_id;
        }

        public void setI_scene_id(String i_scene_id) {
            this.i_scene_id = i_scene_id;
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

        public ASceneExecuteDeviceBean getA_scene_execute_device() {
            return a_scene_execute_device;
        }

        public void setA_scene_execute_device(ASceneExecuteDeviceBean a_scene_execute_device) {
            this.a_scene_execute_device = a_scene_execute_device;
        }


        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }

        /**
         * Both fields start null; the bean is only useful once it has been set on AArgBean through
         * setA_scene_execute_device.
         */
        public static class ASceneExecuteDeviceBean implements Serializable {
            private String i_endpoint_id;
            private String s_endpoint_operation;


            public String getI_endpoint_id() {
                return i_endpoint_id;
            }

            public void setI_endpoint_id(String i_endpoint_id) {
                this.i_endpoint_id = i_endpoint_id;
            }

            public String getS_endpoint_operation() {
                return s_endpoint_operation;
            }

            public void setS_endpoint_operation(String s_endpoint_operation) {
                this.s_endpoint_operation = s_endpoint_operation;
            }
        }
    }
}
