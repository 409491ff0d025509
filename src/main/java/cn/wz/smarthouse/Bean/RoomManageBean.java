/*
 * Holds one room's id and name, both strings; unlike most beans here it has setters, so an entry
 * can be built or renamed in code.
 */
package cn.wz.smarthouse.Bean;

/**
 * A room of the home (room/get).
 */
public class RoomManageBean {

    public static class DataBean {
        private String id;
        private String room_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }
    }
}
