/*
 * Builds the argument set for a brand-list request on the key-template class. The wrapper holds
 * one AArgBean with fixed class and method names, the user id and key, a gateway id, and a type
 * value that selects what the brands are listed for. All values arrive through the single
 * constructor.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MGetInfraredBrand implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MGetInfraredBrand(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private final String s_class = "c_infrared_key_template";
        private final String s_method = "f_get_infrared_device_brand";
        private String i_user_id;
        private String s_api_key;
        private String i_type;
        private String i_gateway_id;

        /**
         * The gateway id is the third parameter and the type is the fourth, although the fields
         * declare the type first. Both are Strings, so a swap compiles without error.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_type) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
            this.i_type = i_type;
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

        public String getI_type() {
            return i_type;
        }

        public void setI_type(String i_type) {
            this.i_type = i_type;
        }

        public String getS_class() {
            return "c_infrared_key_template";
        }

        public String getS_method() {
            return "f_get_infrared_device_brand";
        }
    }
}
