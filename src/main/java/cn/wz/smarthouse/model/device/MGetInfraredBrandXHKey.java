/*
 * Builds the argument set for a key-list-by-model request on the key-template class. The wrapper
 * holds one AArgBean with fixed class and method names and seven values set by its single
 * constructor: user, key, home, gateway, type, brand and model. It is the only request type in
 * this package that carries a home id.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MGetInfraredBrandXHKey implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MGetInfraredBrandXHKey(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private final String s_class = "c_infrared_key_template";
        private final String s_method = "f_get_infrared_device_key_by_xh";
        private String i_user_id;
        private String s_api_key;
        /**
         * Present only in this request type among those in this package; it has no default, so it
         * stays null if null is passed.
         */
        private String i_home_id;
        private String i_gateway_id;
        private String i_type;
        private String i_brand;
        private String i_xh;

        /**
         * The parameter order matches the field order: user, key, home, gateway, type, brand,
         * model. Every parameter is a String, so callers must keep to this order exactly.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_home_id, String i_gateway_id, String i_type, String i_brand, String i_xh) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_home_id = i_home_id;
            this.i_gateway_id = i_gateway_id;
            this.i_type = i_type;
            this.i_brand = i_brand;
            this.i_xh = i_xh;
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

        public String getI_type() {
            return i_type;
        }

        public void setI_type(String i_type) {
            this.i_type = i_type;
        }

        public String getI_brand() {
            return i_brand;
        }

        public void setI_brand(String i_brand) {
            this.i_brand = i_brand;
        }

        public String getI_xh() {
            return i_xh;
        }

        public void setI_xh(String i_xh) {
            this.i_xh = i_xh;
        }

        public String getS_class() {
            return "c_infrared_key_template";
        }

        public String getS_method() {
            return "f_get_infrared_device_key_by_xh";
        }
    }
}
