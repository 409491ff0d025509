/*
 * Holds one home message: its text and its creation time, both strings.
 */
package cn.wz.smarthouse.Bean;

/**
 * A message of the home (msg/get).
 */
public class MessageBean {

    public static class DataBean {
        private String create_time;
        private String msg;

        public String getCreate_time() {
            return create_time;
        }

        public String getMsg() {
            return msg;
        }
    }
}
