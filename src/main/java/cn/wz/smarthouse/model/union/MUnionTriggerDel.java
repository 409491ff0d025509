/*
 * Holds the arguments for removing a linkage's trigger condition. MUnionTriggerDel wraps one
 * AArgBean carrying the user id, API key and linkage id, with the fixed
 * c_linkage_trigger_condition and f_remove_linkage_trigger_condition pair. Unlike the other
 * request beans in this package, it has no i_gateway_id field, so no gateway id is carried.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;

public class MUnionTriggerDel implements Serializable {
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MUnionTriggerDel(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        /**
         * i_user_id : 1
         * i_linkage_id :
         * s_class : c_linkage_trigger_condition
         * s_method : f_remove_linkage_trigger_condition
         */

        private String i_user_id;
        private String s_api_key;
        /**
         * The condition is picked by the linkage id alone, since the bean has no separate
         * condition id; the sample above shows this key with an empty value.
         */
        private String i_linkage_id;
        private final String s_class = "c_linkage_trigger_condition";
        /**
         * This pair is final and has no setters, so every instance names the same target.
         */
        private final String s_method = "f_remove_linkage_trigger_condition";

        /**
         * Takes three String parameters in the order user id, API key, linkage id. With no gateway
         * parameter, this order differs from every other request bean here.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_linkage_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_linkage_id = i_linkage_id;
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
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
