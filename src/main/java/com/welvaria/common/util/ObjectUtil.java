package com.welvaria.common.util;

/**
 * Null checks in which a blank string also counts as null.
 */
public class ObjectUtil {

    public static boolean isNull(Object obj) {
        return obj == null || (obj instanceof CharSequence && obj.toString().trim().isEmpty());
    }

    public static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }
}
