/*
 * Wraps the argument bean for the c_user/f_get_last_version pair. The constructor takes only the
 * user id and API key, and the gateway id starts as the String "0" unless setI_gateway_id changes
 * it.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;

public class MUpdate  implements Serializable {

    private AArgBean a_arg;
    public  MUpdate(AArgBean a_arg){
        this.a_arg = a_arg;
    }
    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private final String s_class = "c_user";
        private final String s_method = "f_get_last_version";
        private String i_user_id;
        private String s_api_key;
        /**
         * The field initializer runs before the constructor body, so every new bean has "0" here.
         * The constructor never touches this field.
         */
        private String i_gateway_id = "0";

        public AArgBean(String i_user_id, String s_api_key) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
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

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        /**
         * Returns the same literal as the final field s_class above rather than reading it, and
         * getS_method below does the same for s_method.
         */
        public String getS_class() {
            return "c_user";
        }

        public String getS_method() {
            return "f_get_last_version";
        }
    }
}
