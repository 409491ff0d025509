/*
 * Holds the arguments for removing one execute-device entry from a linkage. MExeUnionDel wraps an
 * AArgBean that pairs the user id, API key, gateway id and the entry's i_linkage_execute_device_id
 * with the fixed c_linkage_execute_device and f_remove_device_in_linkage pair. The id it targets
 * is the per-entry id that MUnionDetailRes lists for each execute device, not an endpoint id. In
 * that sample, entries 1 and 2 both act on endpoint 30, yet each has its own entry id.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;

public class MExeUnionDel implements Serializable {
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MExeUnionDel(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        /**
         * i_user_id : 1
         * i_linkage_execute_device_id : 2
         * s_class : c_linkage_execute_device
         * s_method : f_remove_device_in_linkage
         * i_gateway_id : 0
         */

        private String i_user_id;
        private String s_api_key;
        private String i_linkage_execute_device_id;
        /**
         * These are fixed for the class and have no setters, so only the four constructor values
         * vary between instances.
         */
        private final String s_class = "c_linkage_execute_device";
        private final String s_method = "f_remove_device_in_linkage";
        /**
         * The constructor overwrites this "0", so a bean holds it only if the caller passes "0"
         * itself.
         */
        private String i_gateway_id = "0";

        /**
         * The argument order differs from MEditUnion: gateway id comes third and the entry id
         * last. Swapping two of these String arguments still compiles but stores the wrong values.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_linkage_execute_device_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
            this.i_linkage_execute_device_id = i_linkage_execute_device_id;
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

        public String getI_linkage_execute_device_id() {
            return i_linkage_execute_device_id;
        }

        public void setI_linkage_execute_device_id(String i_linkage_execute_device_id) {
            this.i_linkage_execute_device_id = i_linkage_execute_device_id;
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
