package cn.wz.smarthouse.Bean;

/**
 * A remote bound to an infrared point, one item of the point's mode_info.
 */
public class YaokongBean {
    private String mode;
    private String mode_name;
    private String type_id;

    public String getMode() {
        return mode;
    }

    public String getMode_name() {
        return mode_name;
    }

    public String getType_id() {
        return type_id;
    }
}
