package cn.wz.smarthouse.Bean;

/**
 * The infrared/key reply {code,msg,data} of a remote model: the code each key sends. The key names
 * are read after "+" and "-" in them are written "add" and "down" (vol+ is voladd).
 */
public class KeyBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CommandBean command;

        public CommandBean getCommand() {
            return command;
        }
    }

    public static class CommandBean {
        private SrcBean signal;
        private SrcBean power;
        private SrcBean voldown;
        private SrcBean voladd;
        private SrcBean mute;
        private SrcBean menu;
        private SrcBean boot;
        private SrcBean back;
        private SrcBean down;
        private SrcBean left;
        private SrcBean up;
        private SrcBean right;
        private SrcBean ok;

        public SrcBean getSignal() {
            return signal;
        }

        public SrcBean getPower() {
            return power;
        }

        public SrcBean getVoldown() {
            return voldown;
        }

        public SrcBean getVoladd() {
            return voladd;
        }

        public SrcBean getMute() {
            return mute;
        }

        public SrcBean getMenu() {
            return menu;
        }

        public SrcBean getBoot() {
            return boot;
        }

        public SrcBean getBack() {
            return back;
        }

        public SrcBean getDown() {
            return down;
        }

        public SrcBean getLeft() {
            return left;
        }

        public SrcBean getUp() {
            return up;
        }

        public SrcBean getRight() {
            return right;
        }

        public SrcBean getOk() {
            return ok;
        }
    }

    /**
     * One key: src is the code the infrared point sends.
     */
    public static class SrcBean {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
