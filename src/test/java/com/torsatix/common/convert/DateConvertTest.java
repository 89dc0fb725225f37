/*
 * Unit tests of DateConvert.convert: each of the three accepted layouts parses to the same instant
 * that SimpleDateFormat gives, blank or null input yields null, and text in another layout, with
 * trailing characters or with month 13 throws IllegalArgumentException whose message contains the
 * input.
 */
package com.torsatix.common.convert;

import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

class DateConvertTest {

    private final DateConvert convert = new DateConvert();

    @Test
    void parsesEachPatternAndBlank() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(format.parse("2026-12-16 10:20:30"), convert.convert("2026-12-16 10:20:30"));
        assertEquals(format.parse("2026-12-16 10:20:00"), convert.convert("2026-12-16 10:20"));
        assertEquals(format.parse("2026-12-16 00:00:00"), convert.convert("2026-12-16"));
        assertNull(convert.convert(" "));
        assertNull(convert.convert(null));
    }

    @Test
    void badValueIsRejected() {
        for (String bad : new String[] {"16/12/2026", "2026-12-16x", "2026-13-01"}) {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> convert.convert(bad));
            assertTrue(e.getMessage().contains(bad));
        }
    }
}
