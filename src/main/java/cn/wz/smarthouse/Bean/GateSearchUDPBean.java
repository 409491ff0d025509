package cn.wz.smarthouse.Bean;

import java.io.Serializable;

/**
 * A gateway that answered the LAN search: its address, MAC and kind; passed between screens as an
 * extra.
 */
public class GateSearchUDPBean implements Serializable {
    private String ip;
    private String mac;
    private String type;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
