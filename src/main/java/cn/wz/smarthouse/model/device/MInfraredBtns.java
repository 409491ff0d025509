/*
 * Builds a request argument for fetching the buttons of an infrared device. The outer object only
 * wraps one AArgBean. That bean carries the user id, API key, gateway id and i_xh, together with
 * the fixed class name "c_infrared_device" and method name "f_get_button". Callers construct the
 * AArgBean first and pass it to the outer constructor, since neither class has a no-argument
 * constructor.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MInfraredBtns implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MInfraredBtns(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private String i_user_id;
        private String s_api_key;
        /**
         * The "0" default never survives construction, because the only constructor assigns the
         * gateway parameter over it, even when that parameter is null.
         */
        private String i_gateway_id  = "0";
        private String i_xh;
        /**
         * This field and s_method are final and have no setters, so every instance reports the
         * same class and method names.
         */
        private final String s_class = "c_infrared_device";
        private final String s_method = "f_get_button";

        /**
         * All four parameters are Strings in the order user id, key, gateway id, i_xh, so swapping
         * the gateway id and i_xh arguments still compiles.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_xh) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_xh = i_xh;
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

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        public String getI_xh() {
            return i_xh;
        }

        public void setI_xh(String i_xh) {
            this.i_xh = i_xh;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
