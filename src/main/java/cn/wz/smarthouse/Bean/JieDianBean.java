/*
 * Holds one point's node, name and protocol code as strings; the class has only getters, so
 * nothing here changes them after parsing.
 */
package cn.wz.smarthouse.Bean;

/**
 * A point (node) of a device (point/get).
 */
public class JieDianBean {

    public static class DataBean {
        private String point_node;
        private String point_name;
        private String point_pro_code_big;

        public String getPoint_node() {
            return point_node;
        }

        public String getPoint_name() {
            return point_name;
        }

        public String getPoint_pro_code_big() {
            return point_pro_code_big;
        }
    }
}
