package cn.wz.smarthouse.Bean;

import java.io.Serializable;

/**
 * An infrared device type (infrared/type); passed between screens as an extra.
 */
public class InfraredTypeBean {

    public static class DataBean implements Serializable {
        private String type_id;
        private String type_name;

        public String getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
