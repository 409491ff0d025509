package cn.wz.smarthouse.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * An infrared remote model of a brand (infrared/mode), with the codes its matching test sends;
 * passed between screens as an extra.
 */
public class InfraredModeBean {

    public static class DataBean implements Serializable {
        private String mode_name;
        private String mode_id;
        private List<TestCommandBean> test_command;

        public String getMode_name() {
            return mode_name;
        }

        public String getMode_id() {
            return mode_id;
        }

        public List<TestCommandBean> getTest_command() {
            return test_command;
        }

        /**
         * One test code: src is the code sent, kn the key it stands for.
         */
        public static class TestCommandBean implements Serializable {
            private String src;
            private String kn;

            public String getSrc() {
                return src;
            }

            public String getKn() {
                return kn;
            }
        }
    }
}
