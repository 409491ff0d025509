package cn.wz.smarthouse.Bean;

import java.io.Serializable;

/**
 * An infrared device brand (infrared/brand); passed between screens as an extra.
 */
public class InfraredBrandBean {

    public static class DataBean implements Serializable {
        private String brand_id;
        private String brand_name;

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }
    }
}
