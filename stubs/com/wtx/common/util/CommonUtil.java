// Stand-in for the maker's com.wtx.common library (served by no registry), written from this project's calls.
package com.wtx.common.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

public class CommonUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /** A new random id: a UUID without dashes. */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Each request parameter's first value. */
    public static Map<String, String> getParameterMap(HttpServletRequest request) {
        Map<String, String> params = new LinkedHashMap<>();
        request.getParameterMap().forEach((name, values) -> params.put(name, values.length > 0 ? values[0] : null));
        return params;
    }
}
