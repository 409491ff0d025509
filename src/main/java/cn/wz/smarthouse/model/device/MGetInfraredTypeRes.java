/*
 * Holds a response made of a code string, a message string and a list of type entries, each entry
 * carrying two strings, i_type and s_type. Plain getters and setters read and replace each field
 * with no checks, so every field stays null until its setter is called.
 */
package cn.wz.smarthouse.model.device;

import java.io.Serializable;
import java.util.List;

public class MGetInfraredTypeRes implements Serializable{

    private String s_code;
    private String s_message;
    /**
     * The getter returns this same list reference, so changes made through it show up in this
     * object.
     */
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

        private String i_type;
        private String s_type;

        public String getI_type() {
            return i_type;
        }

        public void setI_type(String i_type) {
            this.i_type = i_type;
        }

        public String getS_type() {
            return s_type;
        }

        public void setS_type(String s_type) {
            this.s_type = s_type;
        }
    }
}
