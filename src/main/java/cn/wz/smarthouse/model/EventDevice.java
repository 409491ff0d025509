/*
 * Wraps one AArgBean as the a_arg of a serializable object carrying a user id, an API key and a
 * gateway id alongside a fixed class name and method name. Both classes take their values in the
 * constructor and have no no-argument constructor.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

/**
 * 主动上报设备
 */

public class EventDevice implements Serializable{

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public EventDevice(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable{

        private String s_api_key;
        private String i_user_id;
        private String i_gateway_id;
        private final String s_class = "c_device";
        private final String s_method = "get_event_device";

        /**
         * Parameters arrive as user id, API key, gateway id, which differs from the assignment
         * order below; swapping two string arguments still compiles.
         */
        public AArgBean(String i_user_id, String s_api_key,String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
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

        /**
         * Returns the literal text directly, so the class name, like the method name below, is the
         * same for every instance.
         */
        public String getS_class() {
            return "c_device";
        }

        public String getS_method() {
            return "get_event_device";
        }
    }
}
