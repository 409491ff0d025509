package cn.wz.smarthouse.model.me;

import java.io.Serializable;

/**
 * Message list request of the current user, for the first gateway's id. The code names no class or
 * method for it; c_sys_message / f_get_sys_message_list follow the names of MMsgDetail's field
 * i_sys_message_id.
 */
public class MMsg implements Serializable {
    private AArgBean a_arg;

    public MMsg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {
        private final String s_class = "c_sys_message";          //类型
        private final String s_method = "f_get_sys_message_list"; //方法
        private String i_user_id;             //用户 id
        private String s_api_key;            //校验 key
        private String i_gateway_id;

        public AArgBean(String i_user_id, String s_api_key, String i_gateway_id) {
            this.i_user_id = i_user_id;
            this.s_api_key = s_api_key;
            this.i_gateway_id = i_gateway_id;
        }
    }
}
