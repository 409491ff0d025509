/*
 * Wraps a request bean with a fixed c_user/f_logout pair plus only two writable values, the user
 * id and API key, both passed to the constructor.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;

public class MLogout  implements Serializable {
    private AArgBean a_arg;
    public AArgBean getA_arg() {
        return a_arg;
    }
    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }
    public MLogout(AArgBean a_arg) {
        this.a_arg = a_arg;
    }
    public static class AArgBean implements Serializable {
        /**
         * As in the sibling beans, getS_class and getS_method return their own literals rather
         * than these fields, so editing either value means editing its getter too.
         */
        private final String s_class = "c_user";       //类型
        private final String s_method = "f_logout";        //方法
        private String i_user_id;             //用户 id
        private String s_api_key;            //校验 key

        public AArgBean(String i_user_id, String s_api_key) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
        }

        public String getI_user_id() {
            return i_user_id;
        }
        public void setI_user_id(String i_user_id) {
            this.i_user_id = i_user_id;
        }
        public String getS_api_key() {
            return s_api_key;
        }
        public void setS_api_key(String s_api_key) {
            this.s_api_key = s_api_key;
        }
        public String getS_class() {
            return "c_user";
        }
        public String getS_method() {
            return "f_logout";
        }
    }
}
