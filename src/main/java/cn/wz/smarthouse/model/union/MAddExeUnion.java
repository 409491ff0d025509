/*
 * Builds the argument object for adding an execute device to a linkage. The wrapper holds one
 * argument bean that fixes the class and method names and carries the linkage id, user id, API
 * key, gateway id and a nested endpoint/operation pair. Unlike the scene-list and add-linkage
 * requests, there is no constructor taking values, so everything is filled through setters after
 * the implicit no-argument constructor.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;

/**
 * 添加执行设备
 */
public class MAddExeUnion implements Serializable {

    /**
     * Null until setA_arg is called, since the class has only the implicit no-argument
     * constructor.
     */
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        /**
         * Final fields with initializers. The getters return the same literals, so these two
         * values are fixed for every instance.
         */
        private final String s_class = "c_linkage_execute_device";
        private final String s_method = "f_add_execute_device_to_linkage";
        private String i_linkage_id;
        private AExecuteDeviceBean a_execute_device;
        private String i_user_id;
        private String s_api_key;
        /**
         * This field has no default value, so the gateway id stays null unless it is set.
         */
        private String i_gateway_id;

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        public AExecuteDeviceBean getA_execute_device() {
            return a_execute_device;
        }

        public void setA_execute_device(AExecuteDeviceBean a_execute_device) {
            this.a_execute_device = a_execute_device;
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

        public String getS_class() {
            return "c_linkage_execute_device";
        }

        public String getS_method() {
            return "f_add_execute_device_to_linkage";
        }

        /**
         * A nested pair naming the endpoint to act on and the operation for it. Both are strings,
         * with no checks on their content.
         */
        public static class AExecuteDeviceBean implements Serializable {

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
