package cn.wz.smarthouse.common.utils.DeviceScan;

import java.io.Serializable;

/**
 * A host found on the Wi-Fi network: its IP and MAC address, and the gateway version it answered.
 */
public class IP_MAC implements Serializable {
    public String mIp;
    public String mMac;
    private String version;

    public IP_MAC(String ip, String mac) {
        mIp = ip;
        mMac = mac;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
