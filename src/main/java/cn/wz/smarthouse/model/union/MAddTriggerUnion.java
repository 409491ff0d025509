/*
 * Builds the argument object for adding a trigger condition to a linkage. The wrapper holds one
 * argument bean with fixed class and method names, plus the linkage id, user id, API key and
 * gateway id. It also holds a nested trigger condition that names an endpoint and its status, a
 * trigger type, a trigger time and a list of repeat weekdays. Every level has only the implicit
 * no-argument constructor, so values are filled through setters, and every field not fixed by an
 * initializer starts null.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;
import java.util.List;

/**
 * f_add_linkage_trigger_condition添加触发设备
 */
public class MAddTriggerUnion implements Serializable {

    /**
     * Stays null until setA_arg runs.
     */
    private AArgBean a_arg;

    public AArgBean getA_arg() {
        return a_arg;
    }

    public void setA_arg(AArgBean a_arg) {
        this.a_arg = a_arg;
    }

    public static class AArgBean implements Serializable {

        /**
         * Initialized final fields. getS_class and getS_method return the same literals, so no
         * instance can carry other values.
         */
        private final String s_class = "c_linkage_trigger_condition";
        private final String s_method = "f_add_linkage_trigger_condition";
        private String i_linkage_id;
        private String i_user_id;
        private ATriggerConditionBean a_trigger_condition;
        private String s_api_key;
        /**
         * This field has no default, unlike the "0" initializer in some other argument beans here,
         * so the gateway id is null unless it is set.
         */
        private String i_gateway_id;

        public String getI_gateway_id() {
            return i_gateway_id;
        }

        public void setI_gateway_id(String i_gateway_id) {
            this.i_gateway_id = i_gateway_id;
        }

        public String getI_user_id() {
            return i_user_id;
        }

        public void setI_user_id(String i_user_id) {
            this.i_user_id = i_user_id;
        }

        public ATriggerConditionBean getA_trigger_condition() {
            return a_trigger_condition;
        }

        public void setA_trigger_condition(ATriggerConditionBean a_trigger_condition) {
            this.a_trigger_condition = a_trigger_condition;
        }

        public String getS_api_key() {
            return s_api_key;
        }

        public void setS_api_key(String s_api_key) {
            this.s_api_key = s_api_key;
        }

        public String getI_linkage_id() {
            return i_linkage_id;
        }

        public void setI_linkage_id(String i_linkage_id) {
            this.i_linkage_id = i_linkage_id;
        }

        public String getS_class() {
            return "c_linkage_trigger_condition";
        }

        public String getS_method() {
            return "f_add_linkage_trigger_condition";
        }

        public static class ATriggerConditionBean implements Serializable {

            private String i_endpoint_id;
            private String s_endpoint_status;
            /**
             * Trigger type and trigger time are free text here. No code ties a given trigger type
             * to whether the endpoint status or the time must be filled.
             */
            private String i_trigger_type;
            private String s_trigger_time;
            /**
             * A list of wrapper objects, each holding one weekday string, rather than a list of
             * plain strings. The list is stored and returned without copying and may be null or
             * empty.
             */
            private List<SRepeatWeekdayBean> s_repeat_weekday;

            public String getS_trigger_time() {
                return s_trigger_time;
            }

            public void setS_trigger_time(String s_trigger_time) {
                this.s_trigger_time = s_trigger_time;
            }

            public String getI_trigger_type() {
                return i_trigger_type;
            }

            public void setI_trigger_type(String i_trigger_type) {
                this.i_trigger_type = i_trigger_type;
            }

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

            public List<SRepeatWeekdayBean> getS_repeat_weekday() {
                return s_repeat_weekday;
            }

            public void setS_repeat_weekday(List<SRepeatWeekdayBean> s_repeat_weekday) {
                this.s_repeat_weekday = s_repeat_weekday;
            }

            public static class SRepeatWeekdayBean implements Serializable {

                private String weekday;

                public String getWeekday() {
                    return weekday;
                }

                public void setWeekday(String weekday) {
                    this.weekday = weekday;
                }
            }
        }
    }
}
