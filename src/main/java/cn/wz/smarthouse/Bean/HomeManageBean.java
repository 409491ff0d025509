package cn.wz.smarthouse.Bean;

/**
 * A home of the user (home/get); flag 1 is the default home.
 */
public class HomeManageBean {

    public static class DataBean {
        private int id;
        private String home_name;
        private int flag;

        public int getId() {
            return id;
        }

        public String getHome_name() {
            return home_name;
        }

        public int getFlag() {
            return flag;
        }
    }
}
