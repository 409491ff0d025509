/*
 * Wraps an argument bean whose class and method names are not fixed. Unlike the other request
 * beans here, the caller supplies s_class and s_method through the constructor and may change them
 * with setters. The user id and the system message id are ints, not Strings, so a caller holding
 * either id as text must parse it first.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;

public class MMsgDetail  implements Serializable {
    private AArgBean a_arg;
    public MMsgDetail(AArgBean a_arg) {
        this.a_arg = a_arg;
    }
    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }
    public static class AArgBean implements Serializable {
        private int i_user_id;
        private String s_api_key;
        private String s_class;
        private String s_method;
        private int i_sys_message_id;

        /**
         * All five values are positional. s_class comes before s_method, and both Strings sit
         * between the int user id and the int message id, so swapping the two names compiles
         * silently.
         */
        public AArgBean(int i_user_id, String s_api_key, String s_class, String s_method, int i_sys_message_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.s_class = s_class;
            this.s_method = s_method;
            this.i_sys_message_id = i_sys_message_id;
        }

        public int getI_user_id() {
            return i_user_id;
        }

        public void setI_user_id(int i_user_id) {
            this.i_user_id = i_user_id;
        }

        public String getS_api_key() {
            return s_api_key;
        }

        public void setS_api_key(String s_api_key) {
            this.s_api_key = s_api_key;
        }

        public String getS_class() {
            return s_class;
        }

        public void setS_class(String s_class) {
            this.s_class = s_class;
        }

        public String getS_method() {
            return s_method;
        }

        public void setS_method(String s_method) {
            this.s_method = s_method;
        }

        public int getI_sys_message_id() {
            return i_sys_message_id;
        }

        public void setI_sys_message_id(int i_sys_message_id) {
            this.i_sys_message_id = i_sys_message_id;
        }
    }
}
