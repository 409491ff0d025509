package cn.wz.smarthouse.model.room;

import java.io.Serializable;

/**
 * Reply of json.php: s_code ("00000" on success) and s_message.
 */
public class MRoomDevicesDelRes implements Serializable {

    private String s_code;
    private String s_message;

    public String getS_code() {
        return s_code;
    }

    public String getS_message() {
        return s_message;
    }
}
