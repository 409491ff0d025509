/*
 * Plain serializable holder for one controllable endpoint: its status, endpoint id, room name,
 * device name and endpoint name, all kept as strings. No constructor is declared, so every field
 * starts null and is filled one at a time through the setters.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

public class ControlDeviceObj implements Serializable{
    /**
     * Status is held as text rather than a boolean or number, so callers compare or parse it
     * themselves.
     */
    private String s_endpoint_status;
    private String i_endpoint_id;
    private String s_room_name;
    private String s_device_name;
    private String s_endpoint_name;

    public String getS_endpoint_status() {
        return s_endpoint_status;
    }

    public void setS_endpoint_status(String s_endpoint_status) {
        this.s_endpoint_status = s_endpoint_status;
    }

    public String getI_endpoint_id() {
        return i_endpoint_id;
    }

    public void setI_endpoint_id(String i_endpoint_id) {
        this.i_endpoint_id = i_endpoint_id;
    }

    public String getS_room_name() {
        return s_room_name;
    }

    public void setS_room_name(String s_room_name) {
        this.s_room_name = s_room_name;
    }

    public String getS_device_name() {
        return s_device_name;
    }

    public void setS_device_name(String s_device_name) {
        this.s_device_name = s_device_name;
    }

    public String getS_endpoint_name() {
        return s_endpoint_name;
    }

    public void setS_endpoint_name(String s_endpoint_name) {
        this.s_endpoint_name = s_endpoint_name;
    }
}
