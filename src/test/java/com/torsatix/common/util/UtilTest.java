/*
 * Tests IDGenUtil and PropertiesHelper. An id is 16 digits: a 13-digit millisecond time taken
 * during the call, then three more digits, and 5000 ids in a row are all distinct.
 * PropertiesHelper looks a key up in its named properties file, then in common.properties, then
 * falls back to the given default, converting the value to int for an int default. getAll returns
 * only the named file's entries.
 */
package com.torsatix.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class UtilTest {

    @Test
    void idIsTimeAndThreeDigitsAndUnique() {
        long before = System.currentTimeMillis();
        String id = IDGenUtil.getID();
        assertTrue(id.matches("\\d{16}"), id);
        long millis = Long.parseLong(id.substring(0, 13));
        assertTrue(millis >= before && millis <= System.currentTimeMillis());
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 5000; i++) {
            assertTrue(ids.add(IDGenUtil.getID()));
        }
    }

    @Test
    void propertiesHelperFallsBackToCommonPropertiesThenDefault() {
        PropertiesHelper helper = new PropertiesHelper("test");
        // This and pool.size come from the test file; only.common is found only in
        // common.properties.
        assertEquals("張三", helper.getConf("user.name", "x"));
        assertEquals(8, helper.getConf("pool.size", 1));
        assertEquals("common", helper.getConf("only.common", "x"));
        assertEquals("fallback", helper.getConf("missing", "fallback"));
        assertEquals(5, helper.getConf("missing", 5));
        assertEquals(Map.of("user.name", "張三", "pool.size", "8"), helper.getAll());
        // A named file that does not exist gives an empty map rather than an error.
        assertEquals(Map.of(), new PropertiesHelper("missing").getAll());
    }
}
