/*
 * Parsed message-list reply: a status code and message plus a list of message beans, each carrying
 * its creation time, title and body as strings, read only through getters.
 */
package cn.wz.smarthouse.model.me;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the message list: one AResultBean a message.
 */
public class MMsgRes implements Serializable {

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
     * Stays null unless the reply filled in a list; an empty list means there are no rows.
     */
    public List<AResultBean> getA_result() {
        return a_result;
    }

    public static class AResultBean implements Serializable {

        private String s_create_time;
        private String s_title;
        private String s_content;

        public String getS_create_time() {
            return s_create_time;
        }

        public String getS_title() {
            return s_title;
        }

        public String getS_content() {
            return s_content;
        }
    }
}
