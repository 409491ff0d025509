/*
 * Parsed add-linkage reply; status code and message sit at the top level, and the new linkage id
 * lies in the first bean of the result list.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of f_add_linkage: a_result[0].i_last_id is the id of the new row.
 */
public class MAddUnionRes implements Serializable {

    private String s_code;
    private String s_message;
    private List<AResultBean> a_result;

    public String getS_code() {
        return s_code;
    }

    public String getS_message() {
        return s_message;
    }

    /**
     * Check for null or an empty list before reading element 0.
     */
    public List<AResultBean> getA_result() {
        return a_result;
    }

    public static class AResultBean implements Serializable {

        private String i_last_id;

        public String getI_last_id() {
            return i_last_id;
        }
    }
}
