/*
 * Holds the reply to a room-detail request. It has a status code, a message, and a single result
 * object with the room's home ID, room ID, name and image URL. Each class here has only the
 * implicit no-argument constructor and is filled through its setters.
 */
package cn.wz.smarthouse.model.room;

import java.io.Serializable;

public class MRoomDetailRes implements Serializable{

    private String s_code;
    private String s_message;
    /**
     * A single object rather than a list; it stays null if never set.
     */
    private AResultBean a_result;

    public String getS_code() {
        return s_code;
    }

    public void setS_code(String s_code) {
        this.s_code = s_code;
    }

    public String getS_message() {
        return s_message;
    }

    public void setS_message(String s_message) {
        this.s_message = s_message;
    }

    public AResultBean getA_result() {
        return a_result;
    }

    public void setA_result(AResultBean a_result) {
        this.a_result = a_result;
    }

    public static class AResultBean implements Serializable{

        /**
         * The IDs are ints here while the request beans use Strings, so a missing value reads as
         * 0.
         */
        private int i_home_id;
        private int i_room_id;
        private String s_name;
        private String s_img_url;

        public int getI_home_id() {
            return i_home_id;
        }

        public void setI_home_id(int i_home_id) {
            this.i_home_id = i_home_id;
        }

        public int getI_room_id() {
            return i_room_id;
        }

        public void setI_room_id(int i_room_id) {
            this.i_room_id = i_room_id;
        }

        public String getS_name() {
            return s_name;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
        }

        public String getS_img_url() {
            return s_img_url;
        }

        public void setS_img_url(String s_img_url) {
            this.s_img_url = s_img_url;
        }
    }
}
