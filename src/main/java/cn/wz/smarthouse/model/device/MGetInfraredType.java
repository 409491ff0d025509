/*
 * Builds the argument set for an infrared type-list request on the key-template class. The wrapper
 * holds one AArgBean with fixed class and method names plus the user id, key and gateway id, all
 * set by its single constructor.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MGetInfraredType implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MGetInfraredType(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private final String s_class = "c_infrared_key_template";
        private final String s_method = "f_get_infrared_device_type";
        private String i_user_id;
        private String i_gateway_id;
        private String s_api_key;

        /**
         * The key is the second parameter and the gateway id the third, although the fields
         * declare the gateway id before the key. All three are Strings, so a swapped call still
         * compiles.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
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
            return "c_infrared_key_template";
        }

        public String getS_method() {
            return "f_get_infrared_device_type";
        }
    }
}
