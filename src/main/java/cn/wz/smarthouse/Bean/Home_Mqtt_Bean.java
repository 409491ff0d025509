/*
 * Holds eleven string values as a mutable record, each read or replaced through its own getter and
 * setter with no checks, conversion or defaults. A new instance has every field null until its
 * setter runs, and no field is derived from or kept in step with another.
 */
package cn.wz.smarthouse.Bean;

public class Home_Mqtt_Bean {

    /**
     * Fields use capitalised names, but under JavaBeans naming getService exposes a property
     * called service, so mapping through the accessors sees lower-case first letters while mapping
     * by field sees the capitalised spelling.
     */
    private String Service;
    private String Mac;
    private String Network;
    private String Point;
    private String Value;
    private String UpdateTime;
    private String GatewayMac;
    private String CheckCode;
    /**
     * The three Alarm fields are independent of Value and of each other, so setting one never
     * changes the rest and a caller filling several must set each.
     */
    private String AlarmName;
    private String AlarmValue;
    private String AlarmDesc;

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getMac() {
        return Mac;
    }

    public void setMac(String mac) {
        Mac = mac;
    }

    public String getNetwork() {
        return Network;
    }

    public void setNetwork(String network) {
        Network = network;
    }

    public String getPoint() {
        return Point;
    }

    public void setPoint(String point) {
        Point = point;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getGatewayMac() {
        return GatewayMac;
    }

    public void setGatewayMac(String gatewayMac) {
        GatewayMac = gatewayMac;
    }

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }

    public String getAlarmName() {
        return AlarmName;
    }

    public void setAlarmName(String alarmName) {
        AlarmName = alarmName;
    }

    public String getAlarmValue() {
        return AlarmValue;
    }

    public void setAlarmValue(String alarmValue) {
        AlarmValue = alarmValue;
    }

    public String getAlarmDesc() {
        return AlarmDesc;
    }

    public void setAlarmDesc(String alarmDesc) {
        AlarmDesc = alarmDesc;
    }
}
