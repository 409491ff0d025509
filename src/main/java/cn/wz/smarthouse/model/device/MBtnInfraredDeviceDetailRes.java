/*
 * Holds the reply to a button-detail lookup: a status code and message as Strings, plus a nested
 * AResultBean with the button id, the id of the infrared device it belongs to, and the button's
 * nickname. Every field is filled through setters on default-constructed objects. a_result stays
 * null until it is set, so reading its fields through a null a_result throws NullPointerException.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;

public class MBtnInfraredDeviceDetailRes implements Serializable {

    /**
     * s_code : 1000
     * s_message : OK
     * a_result : {"i_infrared_device_button_id":100000002,"i_infrared_device_id":100000001,"s_nick_name":"示例按钮"}
     */

    private String s_code;
    private String s_message;
    /**
     * Null until setA_result is called.
     */
    private AResultBean a_result;

    /**
     * s_code is a String, so it must be compared as text, for example against "1000", not as a
     * number.
     */
    public String getS_code() {
        return s_code;
    }

    public void setS_code(String s_code) {
        this.s_code = s_code;
    }

    public String getS_message() {
        return s_message;
    }

    public void setS_message(String s_message) {
        this.s_message = s_message;
    }

    public AResultBean getA_result() {
        return a_result;
    }

    public void setA_result(AResultBean a_result) {
        this.a_result = a_result;
    }

    /**
     * Both ids are ints that default to 0, so an id that was never set cannot be told apart from
     * an explicit 0 by its value alone.
     */
    public static class AResultBean implements Serializable {
        /**
         * i_infrared_device_button_id : 100000002
         * i_infrared_device_id : 100000001
         * s_nick_name : 示例按钮
         */

        private int i_infrared_device_button_id;
        private int i_infrared_device_id;
        private String s_nick_name;

        public int getI_infrared_device_button_id() {
            return i_infrared_device_button_id;
        }

        public void setI_infrared_device_button_id(int i_infrared_device_button_id) {
            this.i_infrared_device_button_id = i_infrared_device_button_id;
        }

        public int getI_infrared_device_id() {
            return i_infrared_device_id;
        }

        public void setI_infrared_device_id(int i_infrared_device_id) {
            this.i_infrared_device_id = i_infrared_device_id;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }
    }
}
