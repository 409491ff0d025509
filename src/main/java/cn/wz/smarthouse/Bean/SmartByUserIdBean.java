/*
 * Holds one smart linkage: its trigger point and condition (where and value), its name, its kind
 * and enabled state, and the devices it acts on. SmartFragment_Index sends the whole DataBean as
 * the "editBean" extra and reads id and is_enable for its delete and switch requests.
 */
package cn.wz.smarthouse.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * A smart linkage of the user (smart/get without smart_id): its trigger point and condition, and
 * the devices it acts on; passed between screens as an extra.
 */
public class SmartByUserIdBean {

    public static class DataBean implements Serializable {
        private int id;
        private int point_id;
        private String point_name;
        private String dec;
        private String device_pro_code;
        // 1: manual; other values: automatic
        private int controller_type;
        private String device_mac;
        private String where;
        private String value;
        private String smart_name;
        // 2: switched off
        private int is_enable;
        // 1 while the row's device list is unfolded
        private int biaoji;
        private List<DevicesBean> devices;

        public int getId() {
            return id;
        }

        public int getPoint_id() {
            return point_id;
        }

        public String getPoint_name() {
            return point_name;
        }

        public String getDec() {
            return dec;
        }

        public String getDevice_pro_code() {
            return device_pro_code;
        }

        public int getController_type() {
            return controller_type;
        }

        public String getDevice_mac() {
            return device_mac;
        }

        public String getWhere() {
            return where;
        }

        public String getValue() {
            return value;
        }

        public String getSmart_name() {
            return smart_name;
        }

        public int getIs_enable() {
            return is_enable;
        }

        /**
         * The list screen's switch request sends this value as it stands, so it must already hold
         * the wanted state (1 on, 2 off) before that request is made.
         */
        public void setIs_enable(int is_enable) {
            this.is_enable = is_enable;
        }

        public int getBiaoji() {
            return biaoji;
        }

        public void setBiaoji(int biaoji) {
            this.biaoji = biaoji;
        }

        public List<DevicesBean> getDevices() {
            return devices;
        }

        /**
         * Must stay Serializable: it sits in the devices list, and a DataBean sent as an extra is
         * serialized together with that list.
         */
        public static class DevicesBean implements Serializable {
            private String device_pro_code;

            public String getDevice_pro_code() {
                return device_pro_code;
            }
        }
    }
}
