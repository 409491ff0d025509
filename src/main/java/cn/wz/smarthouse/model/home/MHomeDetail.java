/*
 * Holds a request argument object whose fields are all set through setters: user id and home id as
 * ints, the api key, and s_class and s_method as ordinary mutable strings. The implicit
 * no-argument constructors leave the ints at 0 and the strings null. A caller must therefore set
 * every field, including the class and method pair, before use.
 */
package cn.wz.smarthouse.model.home;

import java.io.Serializable;

public class MHomeDetail implements Serializable {


    public AArgBean getA_arg () {
        return a_arg;
    }

    public void setA_arg (AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    /**
     * Null until setA_arg is called, since no constructor takes it.
     */
    private AArgBean a_arg;

    public static class AArgBean implements Serializable {

        private int i_user_id;
        private String s_api_key;
        private String s_class;
        private String s_method;
        /**
         * An int here, while MHomeDel and MEditHome hold the home id as a String.
         */
        private int i_home_id;

        public int getI_user_id () {
            return i_user_id;
        }

        public void setI_user_id (int i_user_id) {
            this.i_user_id = i_user_id;
        }

        public String getS_api_key () {
            return s_api_key;
        }

        public void setS_api_key (String s_api_key) {
            this.s_api_key = s_api_key;
        }

        public String getS_class () {
            return s_class;
        }

        public void setS_class (String s_class) {
            this.s_class = s_class;
        }

        public String getS_method () {
            return s_method;
        }

        public void setS_method (String s_method) {
            this.s_method = s_method;
        }

        public int getI_home_id () {
            return i_home_id;
        }

        public void setI_home_id (int i_home_id) {
            this.i_home_id = i_home_id;
        }
    }
}
