package cn.wz.smarthouse.Bean;

/**
 * The user/login reply's data: who logged in, their default home and the access token.
 * (NetConverterFactory hands the typed endpoints the reply's data, not {code,msg,data}.)
 */
public class UserBean {

    public static class DataBean {
        private String user_id;
        private String home_id;
        private String home_name;
        private String access_token;

        public String getUser_id() {
            return user_id;
        }

        public String getHome_id() {
            return home_id;
        }

        public String getHome_name() {
            return home_name;
        }

        public String getAccess_token() {
            return access_token;
        }
    }
}
