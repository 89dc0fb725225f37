// Stand-in for the maker's com.wtx.common library (served by no registry), written from this project's calls.
package com.wtx.common.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.BeanUtils;

public class ObjectUtil {

    /** The bean's readable properties by name. */
    public static Map<String, Object> entityToMap(Object entity) throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        for (PropertyDescriptor pd : Introspector.getBeanInfo(entity.getClass(), Object.class).getPropertyDescriptors()) {
            if (pd.getReadMethod() != null) {
                map.put(pd.getName(), pd.getReadMethod().invoke(entity));
            }
        }
        return map;
    }

    /** Copies the matching properties of source into target; ignoreProperties may be null. */
    public static void copyInfo(Object source, Object target, String[] ignoreProperties) {
        BeanUtils.copyProperties(source, target, ignoreProperties);
    }
}
