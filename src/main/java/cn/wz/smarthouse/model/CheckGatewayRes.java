/*
 * Parsed gateway-version reply: status code and message sit at the top level, and the version
 * string sits one level down in a nested result object.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

/**
 * Reply of c_gateway / f_get_version: a_result.i_version is the gateway's version.
 */
public class CheckGatewayRes implements Serializable {

    private String s_code;
    private String s_message;
    private AResultBean a_result;

    public String getS_code() {
        return s_code;
    }

    public String getS_message() {
        return s_message;
    }

    /**
     * Stays null unless the reply filled in a result object.
     */
    public AResultBean getA_result() {
        return a_result;
    }

    public static class AResultBean implements Serializable {

        private String i_version;

        public String getI_version() {
            return i_version;
        }
    }
}
