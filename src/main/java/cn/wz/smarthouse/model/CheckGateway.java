/*
 * Builds the request that asks for the gateway version. CheckGateway wraps an AArgBean that takes
 * only the user id and key, while the gateway id, class and method name are fixed in the bean.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

public class CheckGateway implements Serializable {

    /**
     * i_user_id :  用户id
     * i_gateway_id : 0
     * s_api_key : 秘钥
     * s_class : c_gateway
     * s_method : f_get_version
     */

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public CheckGateway(AArgBean a_arg) {

        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        /**
         * Only two arguments: the gateway id is not a parameter, so every instance carries the
         * same constant.
         */
        public AArgBean(String i_user_id, String s_api_key) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
        }

        /**
         * 用户id
         */
        private String i_user_id;
        /**
         * 秘钥
         */
        private String s_api_key;
        /**
         * Final with a getter but no setter, so the caller cannot point this request at another
         * gateway id.
         */
        private final String i_gateway_id = "0";
        private final String s_class = "c_gateway";
        private final String s_method = "f_get_version";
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

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
