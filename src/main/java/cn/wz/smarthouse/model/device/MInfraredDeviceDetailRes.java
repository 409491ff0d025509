/*
 * Holds the response to a device-detail request: a code, a message and one result object rather
 * than a list. The result carries the infrared device id, a nickname, a device id, a device type
 * and a list of button entries. Each button entry has a nickname, a number and a button id. All
 * fields are filled and read only through plain accessors, and the nesting runs from response to
 * result to button.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;
import java.util.List;

public class MInfraredDeviceDetailRes implements Serializable{

    private String s_code;
    private String s_message;
    /**
     * This is a single object, so callers must check it for null before reaching the device fields
     * or the button list.
     */
    private AResultBean a_result;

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

    public static class AResultBean implements Serializable{

        /**
         * Numeric fields are ints, so a value that was never set reads as 0, which cannot be told
         * apart from a real 0.
         */
        private int i_infrared_device_id;
        private String s_nick_name;
        private int i_device_id;
        private int i_device_type;
        /**
         * Null until set; the getter returns this same list reference, so adding to it changes
         * this result.
         */
        private List<AInfraredDeviceButtonBean> a_infrared_device_button;

        public int getI_infrared_device_id() {
            return i_infrared_device_id;
        }

        public void setI_infrared_device_id(int i_infrared_device_id) {
            this.i_infrared_device_id = i_infrared_device_id;
        }

        public int getI_device_id() {
            return i_device_id;
        }

        public void setI_device_id(int i_device_id) {
            this.i_device_id = i_device_id;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }

        public int getI_device_type() {
            return i_device_type;
        }

        public void setI_device_type(int i_device_type) {
            this.i_device_type = i_device_type;
        }

        public List<AInfraredDeviceButtonBean> getA_infrared_device_button() {
            return a_infrared_device_button;
        }

        public void setA_infrared_device_button(List<AInfraredDeviceButtonBean> a_infrared_device_button) {
            this.a_infrared_device_button = a_infrared_device_button;
        }

        public static class AInfraredDeviceButtonBean implements Serializable{

            private String s_nick_name;
            /**
             * An int here, while the button listing response stores its number as a String.
             */
            private int i_number;
            private int i_infrared_device_button_id;

            public int getI_infrared_device_button_id() {
                return i_infrared_device_button_id;
            }

            public void setI_infrared_device_button_id(int i_infrared_device_button_id) {
                this.i_infrared_device_button_id = i_infrared_device_button_id;
            }

            public String getS_nick_name() {
                return s_nick_name;
            }

            public void setS_nick_name(String s_nick_name) {
                this.s_nick_name = s_nick_name;
            }

            public int getI_number() {
                return i_number;
            }

            public void setI_number(int i_number) {
                this.i_number = i_number;
            }
        }
    }
}
