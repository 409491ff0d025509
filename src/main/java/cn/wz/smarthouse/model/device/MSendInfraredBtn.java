/*
 * Builds the argument for sending an infrared button command. An outer wrapper holds one AArgBean
 * carrying the user id, API key, gateway id, i_id and the button number i_number. The bean also
 * holds the fixed class name "c_infrared_device" and method name "f_infrared_command". The
 * argument bean is constructed first and passed to the wrapper.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MSendInfraredBtn implements Serializable{

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MSendInfraredBtn(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private String i_user_id;
        private String s_api_key;
        /**
         * The constructor always assigns the gateway parameter, so this "0" is replaced on every
         * instance, even by null.
         */
        private String i_gateway_id = "0";
        private String i_id;
        private String i_number;
        private final String s_class = "c_infrared_device";
        private final String s_method = "f_infrared_command";

        /**
         * Five String parameters come in the order user id, key, gateway id, i_id, i_number; since
         * all share one type, a swapped pair still compiles.
         */
        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id, String i_id, String i_number) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_id = i_id;
            this.i_number = i_number;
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

        public String getI_id() {
            return i_id;
        }

        public void setI_id(String i_id) {
            this.i_id = i_id;
        }

        public String getI_number() {
            return i_number;
        }

        public void setI_number(String i_number) {
            this.i_number = i_number;
        }

        public String getS_class() {
            return s_class;
        }

        public String getS_method() {
            return s_method;
        }
    }
}
