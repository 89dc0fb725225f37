// Stand-in for the maker's com.wtx.common library (served by no registry), written from this project's calls.
package com.wtx.common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** common.properties from the classpath, read once. */
public class CommonProperties {

    private static final Properties PROPERTIES = new Properties();

    static {
        try (InputStream in = CommonProperties.class.getClassLoader().getResourceAsStream("common.properties")) {
            if (in != null) {
                PROPERTIES.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getConf(String name, String defaultValue) {
        return PROPERTIES.getProperty(name, defaultValue);
    }
}
