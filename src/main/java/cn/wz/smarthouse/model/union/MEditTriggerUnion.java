/*
 * Builds the argument object for modifying a linkage's trigger condition. Its shape matches the
 * add-trigger request: one argument bean with fixed class and method names, the linkage id, user
 * id, API key and gateway id, and a nested condition holding the endpoint id and status, trigger
 * type, trigger time and a list of weekday wrappers. Only the method name differs, so the same
 * condition values can be filled into either request. Every level relies on the implicit
 * no-argument constructor and setters, and every field not fixed by an initializer starts null.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;
import java.util.List;

/**
 * f_modify_linkage_trigger_condition
 */
public class MEditTriggerUnion implements Serializable {

    /**
     * Null until setA_arg runs.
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
         * Initialized final fields. The getters return the same literals, which fixes these values
         * for every instance.
         */
        private final String s_class = "c_linkage_trigger_condition";
        private final String s_method = "f_modify_linkage_trigger_condition";
        private String i_linkage_id;
        private String i_user_id;
        private String s_api_key;
        private ATriggerConditionBean a_trigger_condition;
        /**
         * This field has no "0" initializer, so the gateway id is null until it is set.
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
            return "f_modify_linkage_trigger_condition";
        }

        public static class ATriggerConditionBean implements Serializable {

            private String i_endpoint_id;
            private String s_endpoint_status;
            private String i_trigger_type;
            private String s_trigger_time;
            /**
             * Each element wraps one weekday string. The list reference is stored and returned
             * without copying and may be null or empty.
             */
            private List<SRepeatWeekdayBean> s_repeat_weekday;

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

            public List<SRepeatWeekdayBean> getS_repeat_weekday() {
                return s_repeat_weekday;
            }

            public void setS_repeat_weekday(List<SRepeatWeekdayBean> s_repeat_weekday) {
                this.s_repeat_weekday = s_repeat_weekday;
            }

            /**
             * A static nested wrapper with a single weekday field, so an element can be created
             * with new and filled through setWeekday.
             */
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
