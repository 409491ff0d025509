/*
 * Holds a mutable record of string fields, one boolean flag and a list of nested PointListBean
 * entries, each read or replaced through a plain getter and setter with no validation.
 * PointListBean repeats that pattern for a name, zone type, point and a list of strings, so one
 * Json_Bean owns zero or more of them through its list. Reference fields start null and Success
 * starts false until set.
 */
package cn.wz.smarthouse.Bean;

import java.util.List;

public class Json_Bean {

    private String Service;
    private String DeviceName;
    private String Mac;
    private String RoomId;
    private String Network;
    /**
     * Points and PointList are not linked: setting the list never updates this string, nor the
     * reverse, so a reader must check which one was filled.
     */
    private String Points;
    private String DeviceType;
    private String UpdateTime;
    private String GatewayMac;
    private String CheckCode;
    /**
     * As a primitive, Success cannot be null, so an instance whose setSuccess was never called
     * reports false from isSuccess.
     */
    private boolean Success;
    private List<PointListBean> PointList;

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public String getMac() {
        return Mac;
    }

    public void setMac(String mac) {
        Mac = mac;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getNetwork() {
        return Network;
    }

    public void setNetwork(String network) {
        Network = network;
    }

    public String getPoints() {
        return Points;
    }

    public void setPoints(String points) {
        Points = points;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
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

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public List<PointListBean> getPointList() {
        return PointList;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * through getPointList and changes made through the getter reach the caller.
     */
    public void setPointList(List<PointListBean> pointList) {
        PointList = pointList;
    }

    public static class PointListBean {

        private String PointName;
        private String ZoneType;
        private String Point;
        private List<String> PointCharacter;

        public String getPointName() {
            return PointName;
        }

        public void setPointName(String pointName) {
            PointName = pointName;
        }

        public String getZoneType() {
            return ZoneType;
        }

        public void setZoneType(String zoneType) {
            ZoneType = zoneType;
        }

        public String getPoint() {
            return Point;
        }

        public void setPoint(String point) {
            Point = point;
        }

        public List<String> getPointCharacter() {
            return PointCharacter;
        }

        public void setPointCharacter(List<String> pointCharacter) {
            PointCharacter = pointCharacter;
        }
    }
}
