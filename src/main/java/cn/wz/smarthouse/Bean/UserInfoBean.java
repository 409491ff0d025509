/*
 * Holds the logged-in user's profile: head image, name and phone, all strings with getters only.
 */
package cn.wz.smarthouse.Bean;

/**
 * The user/get reply's data: the profile.
 */
public class UserInfoBean {

    public static class DataBean {
        private String head_img;
        private String user_name;
        private String user_phone;

        public String getHead_img() {
            return head_img;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }
    }
}
