/*
 * Builds a request body for renaming one endpoint of a device. MRoomModifySubDevices wraps a
 * single AArgBean under a_arg. AArgBean's constructor fixes the s_class and s_method values and
 * stores the caller's user id, api key, gateway id, device id, endpoint number and nickname. Build
 * the AArgBean first, then pass it to the outer constructor.
 */
package cn.wz.smarthouse.model.room;

import java.io.Serializable;

public class MRoomModifySubDevices implements Serializable {

    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public MRoomModifySubDevices(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        private final String s_class;
        private final String s_method;
        private String i_user_id;
        private String s_api_key;
        /**
         * The "0" default never survives construction: the only constructor assigns gateway_id
         * afterwards, even when that argument is null. This class has no getter or setter for
         * i_gateway_id.
         */
        private String i_gateway_id="0";
        private String i_device_id;
        /**
         * The endpoint is an int here, while the reply beans in this package hold i_endpoint as a
         * String. A caller copying from a reply must parse it, e.g. Integer.parseInt("2") gives 2.
         */
        private int i_endpoint;
        private String s_nickname;

        public AArgBean(String user_id, String api_key,String gateway_id, String device_id,int endpoint,String nickname) {
            this.s_class="c_device_endpoint_relation";
            this.s_method="f_modify_nickname_by_endpoint";
            this.i_user_id=user_id;
            this.s_api_key=api_key;
            this.i_gateway_id=gateway_id;
            this.i_device_id=device_id;
            this.i_endpoint=endpoint;
            this.s_nickname=nickname;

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

        public int getI_endpoint() {
            return i_endpoint;
        }

        public void setI_endpoint(int i_endpoint) {
            this.i_endpoint = i_endpoint;
        }

        public String getS_nickname() {
            return s_nickname;
        }

        public void setS_nickname(String s_nickname) {
            this.s_nickname = s_nickname;
        }

        /**
         * These two getters return literals rather than the fields, but the values equal what the
         * constructor stored. With no setters, the class and method pair cannot change after
         * construction.
         */
        public String getS_class() {
            return "c_device_endpoint_relation";
        }

        public String getS_method() {
            return "f_modify_nickname_by_endpoint";
        }
    }
}
