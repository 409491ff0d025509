/*
 * Holds a brand-list response: a code, a message and a list of brand entries, each pairing an id
 * with a name. All values are strings, and the list getter returns the stored list itself.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;
import java.util.List;

public class MGetInfraredBrandRes implements Serializable {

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
         * Brand id and brand name are kept as a pair; the id stays as text even where it looks
         * numeric.
         */
        private String i_brand;
        private String s_brand;

        public String getI_brand() {
            return i_brand;
        }

        public void setI_brand(String i_brand) {
            this.i_brand = i_brand;
        }

        public String getS_brand() {
            return s_brand;
        }

        public void setS_brand(String s_brand) {
            this.s_brand = s_brand;
        }
    }

}
