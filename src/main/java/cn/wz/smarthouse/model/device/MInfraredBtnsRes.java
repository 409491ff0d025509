/*
 * Holds the response for a button listing: a code, a message and a list of button entries, each
 * with an id, a button name and a number, all as strings. Every field starts null and is read and
 * written only through plain accessors with no validation.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;
import java.util.List;

public class MInfraredBtnsRes implements Serializable{

    private String s_code;
    private String s_message;
    private List<AResultBean> a_result;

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

    public List<AResultBean> getA_result() {
        return a_result;
    }

    public void setA_result(List<AResultBean> a_result) {
        this.a_result = a_result;
    }

    public static class AResultBean implements Serializable {

        private String i_id;
        private String s_button_name;
        /**
         * Kept as a String here, while the detail response carries the button number as an int, so
         * moving values between the two needs a conversion.
         */
        private String i_number;

        public String getI_id() {
            return i_id;
        }

        public void setI_id(String i_id) {
            this.i_id = i_id;
        }

        public String getS_button_name() {
            return s_button_name;
        }

        public void setS_button_name(String s_button_name) {
            this.s_button_name = s_button_name;
        }

        public String getI_number() {
            return i_number;
        }

        public void setI_number(String i_number) {
            this.i_number = i_number;
        }
    }
}
