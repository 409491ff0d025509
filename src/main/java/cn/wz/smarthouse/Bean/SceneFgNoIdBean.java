/*
 * Holds one scene of the user: its id, name, note, image number and open state. DataBean is
 * Serializable, so a scene can travel as an extra.
 */
package cn.wz.smarthouse.Bean;

import java.io.Serializable;

/**
 * A scene of the user (scene/get without scene_id); passed between screens as an extra.
 */
public class SceneFgNoIdBean {

    public static class DataBean implements Serializable {
        private String id;
        private String scene_name;
        private String scene_note;
        private int scene_img_num;
        private int isOpen;

        public String getId() {
            return id;
        }

        public String getScene_name() {
            return scene_name;
        }

        public String getScene_note() {
            return scene_note;
        }

        public int getScene_img_num() {
            return scene_img_num;
        }

        public int getIsOpen() {
            return isOpen;
        }

        /**
         * isOpen is the only field with a setter, so the open state is the only value that can be
         * changed after parsing.
         */
        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }
    }
}
