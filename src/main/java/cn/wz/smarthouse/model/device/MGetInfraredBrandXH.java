/*
 * Builds the argument set for a model-list request on the key-template class. Beyond the user, key
 * and gateway values, it carries type, brand and model selectors, a layer number and an a_xh
 * string, all set through the single constructor. The class and method names are fixed by final
 * fields and by getters that return the same literals.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MGetInfraredBrandXH implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MGetInfraredBrandXH(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private final String s_class = "c_infrared_key_template";
        private final String s_method = "f_get_infrared_device_xh";
        private String i_user_id;
        private String s_api_key;
        private String i_gateway_id;
        private String i_type;
        private String i_brand;
        private String i_xh;
        /**
         * The only primitive field: it defaults to 0 and cannot be null, unlike every String field
         * here.
         */
        private int i_layer;
        /**
         * Held as a single String.
         */
        private String a_xh;

        /**
         * a_xh is the seventh parameter and i_layer is the last, the reverse of the field order.
         * For example, new AArgBean(u, k, g, t, b, x, ax, 1) sets i_layer to 1 and a_xh to ax.
         * Because the first seven parameters are all Strings, swapping any two of them still
         * compiles.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_type, String i_brand, String i_xh, String a_xh, int i_layer) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
            this.i_type = i_type;
            this.i_brand = i_brand;
            this.i_xh = i_xh;
            this.i_layer = i_layer;
            this.a_xh = a_xh;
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

        public int getI_layer() {
            return i_layer;
        }

        public void setI_layer(int i_layer) {
            this.i_layer = i_layer;
        }

        public String getA_xh() {
            return a_xh;
        }

        public void setA_xh(String a_xh) {
            this.a_xh = a_xh;
        }

        public String getS_class() {
            return "c_infrared_key_template";
        }

        public String getS_method() {
            return "f_get_infrared_device_xh";
        }
    }
}
