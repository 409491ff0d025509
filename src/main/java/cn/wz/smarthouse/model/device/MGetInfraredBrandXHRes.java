/*
 * Holds a model-list response whose entries pair a model id and name with a map of command
 * objects. Since JsonObject cannot go through Java serialization, each entry writes its own
 * stream: the plain fields go through putFields with the map slot left null, then a count, then
 * each key and the value's JSON text. readObject reads the same layout back in the same order and
 * parses each text into a JsonObject again. Any change to one method's layout must be mirrored in
 * the other, or reading will misalign.
 */
package cn.wz.smarthouse.model.device;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MGetInfraredBrandXHRes implements Serializable {

    private String s_code;
    private String s_message;
    private List<AResultBean> a_result;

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

    public List<AResultBean> getA_result() {
        return a_result;
    }

    public void setA_result(List<AResultBean> a_result) {
        this.a_result = a_result;
    }

    public static class AResultBean implements Serializable {

        private String i_xh;
        private String s_xh;
        /**
         * Insertion-ordered Gson map from a command name to its JSON object. It is rebuilt by
         * readObject below rather than read as a field.
         */
        private LinkedTreeMap<String, JsonObject> s_command;

        public String getI_xh() {
            return i_xh;
        }

        public void setI_xh(String i_xh) {
            this.i_xh = i_xh;
        }

        public String getS_xh() {
            return s_xh;
        }

        public void setS_xh(String s_xh) {
            this.s_xh = s_xh;
        }

        public LinkedTreeMap<String, JsonObject> getS_command() {
            return s_command;
        }

        public void setS_command(LinkedTreeMap<String, JsonObject> s_command) {
            this.s_command = s_command;
        }

        /**
         * Command values are written as JSON text, in map order, since JsonObject is not Serializable.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            // putFields declares all three serializable fields, so the default field layout stays
            // intact even though s_command's real content is written separately.
            ObjectOutputStream.PutField fields = out.putFields();
            fields.put("i_xh", i_xh);
            fields.put("s_xh", s_xh);
            // A null is stored in the field slot; the map's contents follow as raw stream data
            // after writeFields.
            fields.put("s_command", null);
            out.writeFields();
            // -1 marks a null map, so it can be told apart from an empty one, which writes 0. For
            // example, a map with two commands writes 2, then key1, json1, key2, json2.
            out.writeInt(s_command == null ? -1 : s_command.size());
            if (s_command != null) {
                for (Map.Entry<String, JsonObject> entry : s_command.entrySet()) {
                    out.writeObject(entry.getKey());
                    // Values go out as JSON text via toString. A null value is written as null and
                    // is read back as null.
                    out.writeObject(entry.getValue() == null ? null : entry.getValue().toString());
                }
            }
        }

        /**
         * Reads in exactly the order writeObject wrote: the fields, then the count, then the
         * key/value pairs.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            ObjectInputStream.GetField fields = in.readFields();
            i_xh = (String) fields.get("i_xh", null);
            s_xh = (String) fields.get("s_xh", null);
            int size = in.readInt();
            // A negative count leaves the map null and skips the loop. A count of 0 yields an
            // empty map.
            s_command = size < 0 ? null : new LinkedTreeMap<String, JsonObject>();
            for (int i = 0; i < size; i++) {
                String key = (String) in.readObject();
                String value = (String) in.readObject();
                // Each text came from a JsonObject, so getAsJsonObject succeeds. Entries are put
                // in stream order, which keeps the original iteration order in the LinkedTreeMap.
                s_command.put(key, value == null ? null : new JsonParser().parse(value).getAsJsonObject());
            }
        }
    }
}
