/*
 * Models a linkage-detail response: a status code and message, plus an a_result object. That
 * object nests the linkage's id and nickname, one trigger condition and a list of execute devices.
 * The trigger condition holds a type, a time and a list of repeat weekdays. It also holds
 * endpoint, status and room, device and endpoint name fields that the sample below does not show.
 * Each execute device names its own entry id, the endpoint it acts on and the operation. Unlike
 * the request classes, it declares no constructor and no final fields, so an instance starts with
 * every field null and is filled through its setters.
 */
package cn.wz.smarthouse.model.union;

import java.io.Serializable;
import java.util.List;

public class MUnionDetailRes implements Serializable {
    /**
     * a_result : {"i_id":"1","s_nick_name":"再次测试","a_trigger_condition":{"i_trigger_type":"1","s_trigger_time":"11:22","s_repeat_weekday":[{"weekday":"1"}]},"a_execute_device":[{"i_linkage_execute_device_id":"1","i_endpoint_id":"30","s_endpoint_operation":"1"},{"i_linkage_execute_device_id":"2","i_endpoint_id":"30","s_endpoint_operation":"1"},{"i_linkage_execute_device_id":"3","i_endpoint_id":"11","s_endpoint_operation":"获取音量"}]}
     */

    private String s_code;
    private String s_message;
    /**
     * This is a single object, whereas MUnionsRes holds a list under the same a_result key.
     */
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
     * In the sample, i_id is 1 and the three execute-device entries carry entry ids 1, 2 and 3.
     * Two of them share endpoint 30, so the entry id, not the endpoint id, is what tells them
     * apart.
     */
    public static class AResultBean implements Serializable {
        /**
         * i_id : 1
         * s_nick_name : 再次测试
         * a_trigger_condition : {"i_trigger_type":"1","s_trigger_time":"11:22","s_repeat_weekday":[{"weekday":"1"}]}
         * a_execute_device : [{"i_linkage_execute_device_id":"1","i_endpoint_id":"30","s_endpoint_operation":"1"},{"i_linkage_execute_device_id":"2","i_endpoint_id":"30","s_endpoint_operation":"1"},{"i_linkage_execute_device_id":"3","i_endpoint_id":"11","s_endpoint_operation":"获取音量"}]
         */

        private String i_id;
        private String s_nick_name;
        /**
         * This model allows one trigger condition per linkage, and the field stays null until
         * something sets it.
         */
        private ATriggerConditionBean a_trigger_condition;
        /**
         * The list keeps whatever order and contents the setter receives, with no sorting or
         * removal of duplicates. Entries with the same endpoint and operation, like entries 1 and
         * 2 in the sample, both stay.
         */
        private List<AExecuteDeviceBean> a_execute_device;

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

        public ATriggerConditionBean getA_trigger_condition() {
            return a_trigger_condition;
        }

        public void setA_trigger_condition(ATriggerConditionBean a_trigger_condition) {
            this.a_trigger_condition = a_trigger_condition;
        }

        public List<AExecuteDeviceBean> getA_execute_device() {
            return a_execute_device;
        }

        public void setA_execute_device(List<AExecuteDeviceBean> a_execute_device) {
            this.a_execute_device = a_execute_device;
        }

        /**
         * Every field here is independent: nothing checks that the fields that are filled agree
         * with i_trigger_type. Any mix of the timed fields and the endpoint-related fields can be
         * set at once.
         */
        public static class ATriggerConditionBean implements Serializable {
            /**
             * i_trigger_type : 1
             * s_trigger_time : 11:22
             * s_repeat_weekday : [{"weekday":"1"}]
             */

            private String i_trigger_type;
            /**
             * Kept as text such as "11:22" from the sample; it is not parsed into a time here, so
             * a bad format shows up only where the value is read.
             */
            private String s_trigger_time;
            private String i_endpoint_id;
            private String s_endpoint_status;
            private String s_device_name;
            private String s_room_name;
            private String s_endpoint_name;
            /**
             * Each weekday sits in its own SRepeatWeekdayBean object rather than as a bare string,
             * matching the [{"weekday":"1"}] shape in the sample.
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

            public List<SRepeatWeekdayBean> getS_repeat_weekday() {
                return s_repeat_weekday;
            }

            public void setS_repeat_weekday(List<SRepeatWeekdayBean> s_repeat_weekday) {
                this.s_repeat_weekday = s_repeat_weekday;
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

            /**
             * Wraps one weekday value so the list mirrors an array of objects. The value stays a
             * String such as "1" and is not range-checked.
             */
            public static class SRepeatWeekdayBean implements Serializable {
                /**
                 * weekday : 1
                 */

                private String weekday;

                public String getWeekday() {
                    return weekday;
                }

                public void setWeekday(String weekday) {
                    this.weekday = weekday;
                }
            }
        }

        /**
         * Describes one action a linkage performs. i_linkage_execute_device_id identifies the
         * entry itself and is the value MExeUnionDel's bean takes, while i_endpoint_id names the
         * endpoint the action targets.
         */
        public static class AExecuteDeviceBean implements Serializable {
            /**
             * i_linkage_execute_device_id : 1
             * i_endpoint_id : 30
             * s_endpoint_operation : 1
             */

            private String i_linkage_execute_device_id;
            private String i_endpoint_id;
            /**
             * This is free text: the sample has both a number such as "1" and a word phrase, so
             * the value cannot be assumed to be numeric.
             */
            private String s_endpoint_operation;
            /**
             * These three name fields do not appear in the sample and stay null unless set.
             */
            private String s_room_name;
            private String s_device_name;
            private String s_endpoint_name;

            public String getI_linkage_execute_device_id() {
                return i_linkage_execute_device_id;
            }

            public void setI_linkage_execute_device_id(String i_linkage_execute_device_id) {
                this.i_linkage_execute_device_id = i_linkage_execute_device_id;
            }

            public String getI_endpoint_id() {
                return i_endpoint_id;
            }

            public void setI_endpoint_id(String i_endpoint_id) {
                this.i_endpoint_id = i_endpoint_id;
            }

            public String getS_endpoint_operation() {
                return s_endpoint_operation;
            }

            public void setS_endpoint_operation(String s_endpoint_operation) {
                this.s_endpoint_operation = s_endpoint_operation;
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
    }
}
