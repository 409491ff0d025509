package cn.wz.smarthouse.Bean;

import java.io.Serializable;

/**
 * A gateway of the home (gateway/get); passed between screens as an extra.
 */
public class GatewayListBean {

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String mac;
        private String local_ip;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMac() {
            return mac;
        }

        public String getLocal_ip() {
            return local_ip;
        }
    }
}
