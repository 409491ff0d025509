/*
 * Keeps one shared Gson instance and exposes static toJson and fromJson shortcuts that all go
 * through getInstance, so every call uses the same serializer.
 */
package cn.wz.smarthouse.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Json 解析工具类
 */
@SuppressWarnings("unused")
public class GsonUtil {
    private Gson mGson;

    private GsonUtil() {
        mGson = new Gson();
    }

    public static GsonUtil getInstance() {
        return GsonUtil.SingletonHolder.INSTANCE;
    }

    public Gson getGson() {
        return mGson;
    }

    public static String toJson(Object object) {
        return getInstance().getGson().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return getInstance().getGson().fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return getInstance().getGson().fromJson(json, type);
    }

    /**
     * The holder class is initialized only on the first getInstance call, and class initialization
     * runs once, so exactly one instance is created, and only when first needed.
     */
    private static class SingletonHolder {
        private static final GsonUtil INSTANCE = new GsonUtil();
    }
}
