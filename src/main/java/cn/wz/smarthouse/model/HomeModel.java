/*
 * Serializable pair of a text and an int, both set by the constructor and changeable through
 * setters; neither value is validated here.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

/**
 * 这是数据实体
 */
public class HomeModel implements Serializable {
    private String dev;//描述
    private int devi;//图片资源ID

    public HomeModel(String dev, int devi) {
        this.dev = dev;
        this.devi = devi;
    }

    public String getDev() {
        return dev;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public int getDevi() {
        return devi;
    }

    public void setDevi(int devi) {
        this.devi = devi;
    }
}
