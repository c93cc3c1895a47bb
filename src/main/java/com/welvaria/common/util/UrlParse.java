/*
 * Splits the query part of a URL into a map of decoded parameters, dropping any fragment after
 * '#'.
 */
package com.welvaria.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlParse {

    /**
     * The query parameters of a URL, URL-decoded: "a/search?keyword=%E7%8E%A9&ageId=2" gives
     * {keyword=玩, ageId=2}. A parameter without "=" maps to "". Absent keys read as null.
     */
    public static Map<String, String> parseURLRequest(String url) {
        Map<String, String> params = new HashMap<>();
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        // The fragment is cut off, so "?a=1#top" gives a=1 rather than "1#top".
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            // Empty pieces from "&&" or a trailing "&" are skipped.
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A repeated key keeps its last value: "?a=1&a=2" gives a=2.
            params.put(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape such as "%zz" makes URLDecoder throw, and the raw text is kept
            // instead.
            return s;
        }
    }
}
