/*
 * Models a linkage-list response: a status code and message, plus a_result, a list of entries that
 * each carry only an id and a nickname. It declares no constructor, so an instance starts with all
 * fields null and is filled through its setters.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;
import java.util.List;

public class MUnionsRes implements Serializable {


    private String s_code;
    private String s_message;
    /**
     * This is a List, unlike the single object in MUnionDetailRes. It may be null or empty, and
     * nothing here tells those two cases apart.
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
        /**
         * i_id : 1
         * s_nick_name : 再次测试
         */

        private String i_id;
        /**
         * Like i_id, the nickname is kept exactly as received, with no trimming or check for an
         * empty value.
         */
        private String s_nick_name;

        public String getI_id() {
            return i_id;
        }

        public void setI_id(String i_id) {
            this.i_id = i_id;
        }

        public String getS_nick_name() {
            return s_nick_name;
        }

        public void setS_nick_name(String s_nick_name) {
            this.s_nick_name = s_nick_name;
        }
    }
}
