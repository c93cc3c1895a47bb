package com.welvaria.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON to and from objects with one shared Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T toObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * A JSON array of objects, each read as a string map.
     */
    public static List<Map<String, String>> toListMap(String json) {
        return GSON.fromJson(json, new TypeToken<List<Map<String, String>>>() {
        }.getType());
    }

    public static Map<String, String> toMap(String json) {
        return GSON.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * A JSON array of strings.
     */
    public static List<String> toList(String json) {
        return GSON.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
