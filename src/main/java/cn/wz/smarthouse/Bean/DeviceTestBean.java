/*
 * Serializable holder for one device page's display data: a name, id, tag, three image strings, an
 * int status and an int isShow flag.
 */
package cn.wz.smarthouse.Bean;

import java.io.Serializable;

//公用测试存储关于设备的配置页面部分
public class DeviceTestBean  implements Serializable{
    private String deviceName;//进入单个设备页面名字
    private String deviceId;//进入单个设备id
    private String deviceBigImg;
    /**
     * Both int fields start at 0, isShow here and deviceStatus by Java default, until their
     * setters run.
     */
    private int isShow=0;
    private String deviceTag;
    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }


    public String getDeviceBigImg() {
        return deviceBigImg;
    }

    public void setDeviceBigImg(String deviceBigImg) {
        this.deviceBigImg = deviceBigImg;
    }

    public String getDeviceTag() {
        return deviceTag;
    }

    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    /**
     * The open and close image strings are stored separately from deviceBigImg, and the class does
     * not choose between them.
     */
    private String deviceOpenImg;
    private String deviceCloseImg;

    public String getDeviceOpenImg() {
        return deviceOpenImg;
    }

    public void setDeviceOpenImg(String deviceOpenImg) {
        this.deviceOpenImg = deviceOpenImg;
    }

    public String getDeviceCloseImg() {
        return deviceCloseImg;
    }

    public void setDeviceCloseImg(String deviceCloseImg) {
        this.deviceCloseImg = deviceCloseImg;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    /**
     * Declared after its accessors; an int, so an unset status reads as 0.
     */
    private int deviceStatus;

}
