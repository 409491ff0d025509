/*
 * Holds a reply with a status code, a message and a list of scene binding rows. Each row gives a
 * device id, endpoint id, endpoint, scene id and scene name. All values, codes included, are kept
 * as strings, so callers compare them as text rather than numbers.
 */
package cn.wz.smarthouse.model;

import java.io.Serializable;
import java.util.List;

public class BindEPSenceDetailRes implements Serializable {

    /**
     * s_code : 1
     * s_message : success
     * a_result : [{"i_device_id":"383","i_endpoint_id":"6","i_endpoint":"1","i_scene_id":"1495607365761","s_scene_name":"剧情模式："}]
     */

    private String s_code;
    private String s_message;
    private List<AResultBean> a_result;

    /**
     * The code is kept as text, so a check against the sample's "1" has to use equals, not a
     * numeric compare.
     */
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

    /**
     * Returns null until setA_result is called, and returns the stored list itself, so edits to it
     * change this reply.
     */
    public List<AResultBean> getA_result() {
        return a_result;
    }

    public void setA_result(List<AResultBean> a_result) {
        this.a_result = a_result;
    }

    /**
     * One scene binding row; BindingScenceAdapter compares its i_scene_id with each scene's id to
     * decide which item shows the binding mark.
     */
    public static class AResultBean implements Serializable{
        /**
         * i_device_id : 383
         * i_endpoint_id : 6
         * i_endpoint : 1
         * i_scene_id : 1495607365761
         * s_scene_name : 剧情模式：
         */

        private String i_device_id;
        private String i_endpoint_id;
        private String i_endpoint;
        private String i_scene_id;
        private String s_scene_name;

        public String getI_device_id() {
            return i_device_id;
        }

        public void setI_device_id(String i_device_id) {
            this.i_device_id = i_device_id;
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

        public String getI_scene_id() {
            return i_scene_id;
        }

        public void setI_scene_id(String i_scene_id) {
            this.i_scene_id = i_scene_id;
        }

        public String getS_scene_name() {
            return s_scene_name;
        }

        public void setS_scene_name(String s_scene_name) {
            this.s_scene_name = s_scene_name;
        }
    }
}
