/*
 * Holds a key-list response: a code, a message and a list of entries, each pairing a key string
 * with a display nickname. All values are strings, and the list getter returns the stored list
 * itself.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;
import java.util.List;

public class MGetInfraredBrandXHKeyRes implements Serializable {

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
         * The key value and its nickname are kept together, so a list can show names and act on
         * keys without a second lookup.
         */
        private String s_key;
        private String s_nick_name;

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }

        public String getS_key() {
            return s_key;
        }

        public void setS_key(String s_key) {
            this.s_key = s_key;
        }
    }
}
