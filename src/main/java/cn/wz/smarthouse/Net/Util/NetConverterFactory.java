package cn.wz.smarthouse.Net.Util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the REST server's replies {code,msg,data}. The String endpoints get the reply as it came
 * (their callers read code and msg with CheckResposeMsg), except a reply whose data is a plain
 * string, the avatar upload's URL, which gets that string. The typed endpoints get data as their
 * bean or list; a code other than 0 becomes an ApiException with the server's msg.
 */
public class NetConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static NetConverterFactory create() {
        return new NetConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return body -> {
                String reply = body.string();
                try {
                    JsonElement data = new JsonParser().parse(reply).getAsJsonObject().get("data");
                    if (data != null && data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
                        return data.getAsString();
                    }
                } catch (RuntimeException notAnEnvelope) {
                    // e.g. the gateway's own replies on the LAN: handed on as they came
                }
                return reply;
            };
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return body -> {
            JsonObject reply = new JsonParser().parse(body.string()).getAsJsonObject();
            int code = reply.get("code").getAsInt();
            JsonElement data = reply.get("data");
            if (code != 0) {
                String msg = reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : "";
                throw new ApiException(code, msg, data == null || data.isJsonNull() ? "" : data.toString());
            }
            return adapter.fromJsonTree(data);
        };
    }
}
