package cn.wz.smarthouse.Bean;

/**
 * The update check's reply {code,msg,data}: the newest version, where its apk is and what changed.
 */
public class Updata_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String apk_url;
        private String version_text;

        public String getVersion() {
            return version;
        }

        public String getApk_url() {
            return apk_url;
        }

        public String getVersion_text() {
            return version_text;
        }
    }
}
