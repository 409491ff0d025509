/*
 * Holds the parsed reply for a room's device list. The reply is a code and message pair, then an
 * AResultBean that wraps a list of AListBean rows. Each row puts room, device and endpoint fields
 * side by side, all as strings. AListBean also carries a static Data Binding adapter, loadImage,
 * which picks an ImageView icon by matching substrings of a type string and by comparing a status
 * string with "ON". Every bean here implements Serializable, so the whole tree can be passed whole
 * as one object.
 */
package cn.wz.smarthouse.model.room;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import cn.wz.smarthouse.R;

import java.io.Serializable;
import java.util.List;

/**
 * Only getters and setters, with no defaults or checks, so each field stays null until a setter or
 * a parser fills it.
 */
public class MRoomDevicesRes implements Serializable {

    /**
     * s_code and s_message are kept as plain strings, and nothing in this class reads them, so
     * callers decide which code means success.
     */
    private String s_code;
    private String s_message;
    private AResultBean a_result;

    public String getS_code() {
        return s_code;
    }
    public void setS_code(String s_code) {
        this.s_code = s_code;
    }

    public String getS_message() {
        return s_message;
    }

    public void setS_message(String s_message) {
        this.s_message = s_message;
    }

    public AResultBean getA_result() {
        return a_result;
    }

    public void setA_result(AResultBean a_result) {
        this.a_result = a_result;
    }

    /**
     * Wraps the row list one level deep, so callers reach the rows through
     * getA_result().getA_list(), and either step may return null.
     */
    public static class AResultBean implements Serializable{
        private List<AListBean> a_list;

        public List<AListBean> getA_list() {
            return a_list;
        }

        public void setA_list(List<AListBean> a_list) {
            this.a_list = a_list;
        }

        /**
         * One flattened row: room fields (i_room_id, s_room_name), device fields and endpoint
         * fields sit on the same object, with no nesting between them.
         */
        public static class AListBean implements Serializable{

            /**
             * Every scalar field is a String, ids and flags included, so comparisons are string
             * comparisons unless the caller parses first; for example i_offline "0" and "00" are
             * not equal.
             */
            private String i_room_id;
            private String s_room_name;
            private String i_device_id;
            private String s_device_name;
            private String s_type;
            /**
             * s_operations is a single string, while a_operations below is a list; no code here
             * keeps the two in step, so setting one leaves the other unchanged.
             */
            private String s_operations;
            private String i_offline;
            /**
             * i_endpoint_id and i_endpoint are separate fields with separate accessors, and
             * neither is derived from the other.
             */
            private String i_endpoint_id;
            private String i_endpoint;
            private String s_endpoint_name;
            private String s_endpoint_status;
            private String v_endpoint_value;
            private String i_id;
            private String s_nick_name;
            private String i_type;
            private String i_brand;
            private String i_xh;
            private String s_sub_type;
            private List<String> a_operations;


            public String getI_room_id() {
                return i_room_id;
            }

            public void setI_room_id(String i_room_id) {
                this.i_room_id = i_room_id;
            }

            public String getS_room_name() {
                return s_room_name;
            }

            public void setS_room_name(String s_room_name) {
                this.s_room_name = s_room_name;
            }

            public String getI_device_id() {
                return i_device_id;
            }

            public void setI_device_id(String i_device_id) {
                this.i_device_id = i_device_id;
            }

            public String getS_device_name() {
                return s_device_name;
            }

            public void setS_device_name(String s_device_name) {
                this.s_device_name = s_device_name;
            }

            public String getS_type() {
                return s_type;
            }

            public void setS_type(String s_type) {
                this.s_type = s_type;
            }

            public String getS_operations() {
                return s_operations;
            }

            public void setS_operations(String s_operations) {
                this.s_operations = s_operations;
            }

            public String getI_offline() {
                return i_offline;
            }

            public void setI_offline(String i_offline) {
                this.i_offline = i_offline;
            }

            public String getI_endpoint_id() {
                return i_endpoint_id;
            }

            public void setI_endpoint_id(String i_endpoint_id) {
                this.i_endpoint_id = i_endpoint_id;
            }

            public String getI_endpoint() {
                return i_endpoint;
            }

            public void setI_endpoint(String i_endpoint) {
                this.i_endpoint = i_endpoint;
            }

            public String getS_endpoint_name() {
                return s_endpoint_name;
            }

            public void setS_endpoint_name(String s_endpoint_name) {
                this.s_endpoint_name = s_endpoint_name;
            }

            public String getS_endpoint_status() {
                return s_endpoint_status;
            }

            public void setS_endpoint_status(String s_endpoint_status) {
                this.s_endpoint_status = s_endpoint_status;
            }

            public String getV_endpoint_value() {
                return v_endpoint_value;
            }

            public void setV_endpoint_value(String v_endpoint_value) {
                this.v_endpoint_value = v_endpoint_value;
            }

            public String getI_id() {
                return i_id;
            }

            public void setI_id(String i_id) {
                this.i_id = i_id;
            }

            public String getS_nick_name() {
                return s_nick_name;
            }

            public void setS_nick_name(String s_nick_name) {
                this.s_nick_name = s_nick_name;
            }

            public String getI_type() {
                return i_type;
            }

            public void setI_type(String i_type) {
                this.i_type = i_type;
            }

            public String getI_brand() {
                return i_brand;
            }

            public void setI_brand(String i_brand) {
                this.i_brand = i_brand;
            }

            public String getI_xh() {
                return i_xh;
            }

            public void setI_xh(String i_xh) {
                this.i_xh = i_xh;
            }

            public String getS_sub_type() {
                return s_sub_type;
            }

            public void setS_sub_type(String s_sub_type) {
                this.s_sub_type = s_sub_type;
            }

            public List<String> getA_operations() {
                return a_operations;
            }

            public void setA_operations(List<String> a_operations) {
                this.a_operations = a_operations;
            }

            // Chooses the device icon from the device type name and its on/off status
            @BindingAdapter(value = {"img","type"})
            public static void loadImage(ImageView iv,String type,String status){

                // Data Binding matches the listed attributes, in order, to the parameters after
                // the view, so the "img" attribute supplies type and the "type" attribute supplies
                // status. Under the default requireAll both attributes must be set on a view for
                // this adapter to run. The branches are tried top to bottom and the first
                // substring match wins, so a type containing both 面板 and 窗帘 gets the panel icon. A
                // null type throws NullPointerException at this first contains call.
                if(type.contains("灯")){
                    // Writing "ON".equals(status) means a null status does not throw. The match is
                    // case-sensitive, so null, "OFF", "on" or any other value all fall to the off
                    // icon.
                    if("ON".equals(status)){
                        iv.setImageResource(R.mipmap.ic_light_on);
                    }else{
                        iv.setImageResource(R.mipmap.ic_light_off);
                    }
                }else if(type.contains("幕布")){

                    if("ON".equals(status)){
                        iv.setImageResource(R.mipmap.ic_bu_on);
                    }else{
                        iv.setImageResource(R.mipmap.ic_bu_off);
                    }

                }else if(type.contains("面板")){

                    if("ON".equals(status)){
                        iv.setImageResource(R.mipmap.ic_btn_on);
                    }else{
                        iv.setImageResource(R.mipmap.ic_btn_off);
                    }

                }else if(type.contains("窗帘")){

                    if("ON".equals(status)){
                        iv.setImageResource(R.mipmap.ic_curtains_on);
                    }else{
                        iv.setImageResource(R.mipmap.ic_curtains_off);
                    }
                }else if(type.contains("插座")){

                    if("ON".equals(status)){
                        iv.setImageResource(R.mipmap.ic_socket_on);
                    }else{
                        iv.setImageResource(R.mipmap.ic_socket_off);
                    }

                }else if(type.contains("学习仪")){

                    // This branch and the 电视 and 空调 branches ignore status and always set one
                    // fixed icon.
                    iv.setImageResource(R.mipmap.ic_redline);

                }else if(type.contains("电视")){

                    iv.setImageResource(R.mipmap.ic_tv_off);

                }else if(type.contains("空调")){

                    iv.setImageResource(R.mipmap.ic_air_off);
                }else if(type.contains("门磁")){

                    if("ON".equals(status)){
                        iv.setImageResource(R.mipmap.ic_door_on);
                    }else{
                        iv.setImageResource(R.mipmap.ic_door_off);
                    }

                }else if(type.contains("人体")){

                    if("ON".equals(status)){
                        iv.setImageResource(R.mipmap.ic_people_has);
                    }else{
                        iv.setImageResource(R.mipmap.ic_people_none);
                    }

                }else if(type.contains("锁")){

                    // 锁 is a single character tested near the end, so a type that contains it but
                    // also matches an earlier branch, for example one containing 灯, never reaches
                    // this branch.
                    if("ON".equals(status)){
                        iv.setImageResource(R.mipmap.ic_suo_on);
                    }else{
                        iv.setImageResource(R.mipmap.ic_suo_off);
                    }

                }
                else {
                    // Fallback for any type with none of the listed substrings, the empty string
                    // included. Status is ignored here.
                    iv.setImageResource(R.mipmap.device);
                }
            }


        }
    }
}
