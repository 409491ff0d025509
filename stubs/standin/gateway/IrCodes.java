/*
 * Part of the stand-in for the gateway/cloud json.php server (see GatewayStandIn): the infrared
 * key templates, read from the stand-in's own data file ir_codes.json (types with their pairing
 * test keys, brands, models with their buttons and codes). Button numbers (i_number) are the
 * 1-based positions of the buttons in a model's "buttons" object.
 */
package standin.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class IrCodes {

    private final JsonObject data;

    private IrCodes(JsonObject data) {
        this.data = data;
    }

    static IrCodes load() {
        try (InputStream in = IrCodes.class.getResourceAsStream("ir_codes.json")) {
            if (in == null) throw new IllegalStateException("standin/gateway/ir_codes.json is not on the class path");
            return new IrCodes(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** f_get_infrared_device_type: [{i_type, s_type}]. */
    JsonArray types() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            out.add(JsonPhp.obj("i_type", Store.str(t, "i_type"), "s_type", Store.str(t, "s_type")));
        }
        return out;
    }

    /** f_get_infrared_device_brand: the brands that have a model of the type, [{i_brand, s_brand}]. */
    JsonArray brands(String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (!models(type, Store.str(b, "i_brand")).isEmpty()) out.add(b.deepCopy());
        }
        return out;
    }

    String brandName(String brand) {
        for (JsonElement e : data.getAsJsonArray("brands")) {
            if (Store.str(e.getAsJsonObject(), "i_brand").equals(brand)) return Store.str(e.getAsJsonObject(), "s_brand");
        }
        return null;
    }

    JsonObject model(String xh) {
        for (JsonElement e : data.getAsJsonArray("models")) {
            if (Store.str(e.getAsJsonObject(), "i_xh").equals(xh)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * f_get_infrared_device_xh, the pairing by layers. Every type names its test keys in order.
     * Layer 0 offers one model per distinct code of test key 0 among the brand's models; on "yes"
     * the app asks for layer n with the confirmed i_xh, and the candidates are the models whose
     * codes for test keys 0..n-1 equal the confirmed model's, offered again one per distinct code
     * of test key n. A single candidate (or no test key left) gives a one-entry list, which ends
     * the pairing. s_command maps each remaining test key to {src, kn}. Null when i_xh is unknown.
     */
    JsonArray candidates(String type, String brand, String xh, int layer) {
        List<String> test = new ArrayList<>();
        JsonArray keys = typeRow(type).getAsJsonArray("test");
        if (keys == null) return new JsonArray();
        for (JsonElement e : keys) test.add(e.getAsString());
        JsonObject chosen = layer > 0 ? model(xh) : null;
        if (layer > 0 && chosen == null) return null;
        List<JsonObject> cands = new ArrayList<>();
        for (JsonObject m : models(type, brand)) {
            boolean same = true;
            for (int k = 0; k < layer && k < test.size(); k++) same &= code(m, test.get(k)).equals(code(chosen, test.get(k)));
            if (same) cands.add(m);
        }
        JsonArray out = new JsonArray();
        int from = Math.min(layer, test.size() - 1);
        if (cands.size() <= 1 || layer >= test.size()) {
            if (!cands.isEmpty()) out.add(entry(cands.get(0), test, from));
            return out;
        }
        Set<String> seen = new HashSet<>();
        for (JsonObject m : cands) {
            if (seen.add(code(m, test.get(layer)))) out.add(entry(m, test, from));
        }
        return out;
    }

    /** f_get_button: [{i_id, s_button_name, i_number}], or null for an unknown model. */
    JsonArray buttons(String xh) {
        JsonObject m = model(xh);
        if (m == null) return null;
        JsonArray out = new JsonArray();
        int n = 0;
        for (Map.Entry<String, JsonElement> b : m.getAsJsonObject("buttons").entrySet()) {
            n++;
            out.add(JsonPhp.obj("i_id", xh + "-" + n, "s_button_name", b.getKey(), "i_number", String.valueOf(n)));
        }
        return out;
    }

    /** {s_button_name, code} of a model's button number, or null. */
    String[] button(String xh, String number) {
        JsonObject m = model(xh);
        if (m == null) return null;
        int n = 0;
        for (Map.Entry<String, JsonElement> b : m.getAsJsonObject("buttons").entrySet()) {
            if (String.valueOf(++n).equals(number)) return new String[]{b.getKey(), b.getValue().getAsString()};
        }
        return null;
    }

    /** The name of the first button anywhere whose code is src, or null. */
    String buttonName(String src) {
        for (JsonElement e : data.getAsJsonArray("models")) {
            for (Map.Entry<String, JsonElement> b : e.getAsJsonObject().getAsJsonObject("buttons").entrySet()) {
                if (b.getValue().getAsString().equals(src)) return b.getKey();
            }
        }
        return null;
    }

    private JsonObject typeRow(String type) {
        for (JsonElement e : data.getAsJsonArray("types")) {
            if (Store.str(e.getAsJsonObject(), "i_type").equals(type)) return e.getAsJsonObject();
        }
        return JsonPhp.obj();
    }

    private List<JsonObject> models(String type, String brand) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("models")) {
            JsonObject m = e.getAsJsonObject();
            if (Store.str(m, "i_type").equals(type) && Store.str(m, "i_brand").equals(brand)) out.add(m);
        }
        return out;
    }

    private static String code(JsonObject model, String key) {
        return String.valueOf(Store.str(model.getAsJsonObject("buttons"), key));
    }

    private static JsonObject entry(JsonObject model, List<String> test, int from) {
        JsonObject command = new JsonObject();
        for (int k = from; k < test.size(); k++) {
            command.add(test.get(k), JsonPhp.obj("src", code(model, test.get(k)), "kn", test.get(k)));
        }
        JsonObject e = JsonPhp.obj("i_xh", Store.str(model, "i_xh"), "s_xh", Store.str(model, "s_xh"));
        e.add("s_command", command);
        return e;
    }
}
