/*
 * Holds the arguments for deleting a whole linkage by its i_linkage_id. MUnionDel wraps one
 * AArgBean with the user id, API key, gateway id and linkage id, plus the fixed c_linkage and
 * f_remove_linkage pair. Its fields and constructor order match MUnionDetail's bean exactly, so
 * the two differ only in the s_method they carry.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;

public class MUnionDel implements Serializable {
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MUnionDel(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        /**
         * i_user_id : 1
         * i_linkage_id : 1
         * s_class : c_linkage
         * s_method : f_remove_linkage
         * i_gateway_id : 0
         */

        private String i_user_id;
        private String s_api_key;
        private String i_linkage_id;
        private final String s_class = "c_linkage";
        /**
         * This value alone separates the request from the detail request in MUnionDetail. Because
         * it is final and has no setter, it cannot change per instance.
         */
        private final String s_method = "f_remove_linkage";
        /**
         * The constructor argument replaces this "0", so the bean holds whatever gateway id the
         * caller supplied.
         */
        private String i_gateway_id = "0";

        /**
         * Gateway id comes before linkage id, and both are Strings, so the compiler cannot catch
         * them being passed in the wrong order.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_linkage_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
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
