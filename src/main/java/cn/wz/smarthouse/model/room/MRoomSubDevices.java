/*
 * Builds a request body that names the method f_get_endpoints_by_device for one device.
 * MRoomSubDevices wraps a single AArgBean under a_arg. AArgBean's constructor fixes s_class and
 * s_method and stores the user id, api key, gateway id and device id. Build the AArgBean first,
 * then hand it to the outer constructor.
 */
package cn.wz.smarthouse.model.room;

import java.io.Serializable;

public class MRoomSubDevices implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MRoomSubDevices(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        /**
         * The "0" default is always overwritten, because the only constructor assigns gateway_id,
         * null included. Unlike in MRoomModifySubDevices, here it can still be read and changed
         * later through its accessors.
         */
        private String i_gateway_id="0";
        private final String s_class;
        private final String s_method;
        private String i_user_id;
        private String s_api_key;
        private String i_device_id;

        public AArgBean(String user_id, String api_key, String gateway_id,String device_id) {
            this.s_class="c_device_endpoint_relation";
            this.s_method="f_get_endpoints_by_device";
            this.i_gateway_id=gateway_id;
            this.i_user_id=user_id;
            this.s_api_key=api_key;
            this.i_device_id=device_id;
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

        public String getI_device_id() {
            return i_device_id;
        }

        public void setI_device_id(String i_device_id) {
            this.i_device_id = i_device_id;
        }


        /**
         * Returns literals equal to the constructor values, and there are no setters for the class
         * and method pair. Gateway, user, key and device can still be changed after construction.
         */
        public String getS_class() {
            return "c_device_endpoint_relation";
        }

        public String getS_method() {
            return "f_get_endpoints_by_device";
        }
    }
}
