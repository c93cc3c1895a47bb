package com.welvaria.common.util;

import java.nio.charset.StandardCharsets;

/**
 * String helpers.
 */
public class StrUtil {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * The value as a string; bytes are decoded as UTF-8. Null stays null.
     */
    public static String utf8Str(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof byte[]) {
            return new String((byte[]) obj, StandardCharsets.UTF_8);
        }
        return obj.toString();
    }

    /**
     * Fills each "{}" of the template with the next argument, e.g. format("用户{}", "a") gives
     * "用户a". Placeholders without an argument are kept.
     */
    public static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = template.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            sb.append(template, from, at).append(arg);
            from = at + 2;
        }
        return sb.append(template.substring(from)).toString();
    }

    /**
     * Masks digits 4 to 7 of an 11-digit mobile number: 13812345678 gives 138****5678.
     */
    public static String hide4Number(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
