/*
 * Holds an infrared-device list response: a code, a message and a list of device entries, each
 * with an id, brand, nickname and model. All values are strings, and the list getter returns the
 * stored list itself.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;
import java.util.List;

public class MGetInfraredDeviceRes implements Serializable {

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

        /**
         * The id is kept as text. Brand and model are stored here as display strings rather than
         * as ids.
         */
        private String i_id;
        private String s_brand;
        private String s_nick_name;
        private String s_xh;

        public String getI_id() {
            return i_id;
        }

        public void setI_id(String i_id) {
            this.i_id = i_id;
        }

        public String getS_xh() {
            return s_xh;
        }

        public void setS_xh(String s_xh) {
            this.s_xh = s_xh;
        }

        public String getS_brand() {
            return s_brand;
        }

        public void setS_brand(String s_brand) {
            this.s_brand = s_brand;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }
    }
}
