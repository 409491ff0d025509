/*
 * Serializable holder for a device record: event type, brand, device id, type, sub-type, a name
 * field and endpoints. No constructor is declared, so every field starts null and is filled
 * through setters.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;

/**
 * MQTT 设备实体
 */

public class MQTTDeviceModel implements Serializable{

    public String getS_event_type() {
        return s_event_type;
    }

    public void setS_event_type(String s_event_type) {
        this.s_event_type = s_event_type;
    }

    /**
     * Declared after its accessors; where the field sits in the source does not change how the
     * getter and setter behave.
     */
    private String s_event_type;

    private String s_brand;
    private String i_device_id;
    private String s_type;
    private String s_sub_type;
    /**
     * Typed as Object rather than String, so callers must check or cast what they get back; it may
     * hold any type, including null.
     */
    private Object s_nic_name;
    private String i_endpoints;

    public String getS_brand() {
        return s_brand;
    }

    public void setS_brand(String s_brand) {
        this.s_brand = s_brand;
    }

    public String getI_device_id() {
        return i_device_id;
    }

    public void setI_device_id(String i_device_id) {
        this.i_device_id = i_device_id;
    }

    public String getS_type() {
        return s_type;
    }

    public void setS_type(String s_type) {
        this.s_type = s_type;
    }

    public String getS_sub_type() {
        return s_sub_type;
    }

    public void setS_sub_type(String s_sub_type) {
        this.s_sub_type = s_sub_type;
    }

    public Object getS_nic_name() {
        return s_nic_name;
    }

    public void setS_nic_name(Object s_nic_name) {
        this.s_nic_name = s_nic_name;
    }

    public String getI_endpoints() {
        return i_endpoints;
    }

    public void setI_endpoints(String i_endpoints) {
        this.i_endpoints = i_endpoints;
    }
}
