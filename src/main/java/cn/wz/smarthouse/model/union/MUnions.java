/*
 * Holds the arguments for listing linkages. MUnions wraps one AArgBean with the user id, API key,
 * home id and gateway id, plus the fixed c_linkage and f_get_linkage_list pair. It is the only
 * request bean in this package keyed by i_home_id instead of a linkage id or entry id.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;

public class MUnions implements Serializable {
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MUnions(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        /**
         * i_user_id : 1
         * i_home_id : 1
         * s_class : c_linkage
         * s_method : f_get_linkage_list
         * i_gateway_id : 0
         */

        private String i_user_id;
        private String s_api_key;
        private String i_home_id;
        /**
         * This is the same s_class as the edit, delete and detail beans, so only s_method
         * separates a list request from them.
         */
        private final String s_class = "c_linkage";
        private final String s_method = "f_get_linkage_list";
        /**
         * The constructor replaces this "0" with its argument, so passing null leaves the field
         * null.
         */
        private String i_gateway_id = "0";

        /**
         * Gateway id is the last parameter here but third in MUnionDel and MUnionDetail, so watch
         * the argument order when copying a call between them.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_home_id, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_home_id = i_home_id;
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
