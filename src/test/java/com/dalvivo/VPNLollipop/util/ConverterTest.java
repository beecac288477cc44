/*
 * The tests check the edges of each unit. Just below a unit stays in bytes, exactly one unit gives
 * "1.0", and the same 1000 bytes reads "1000 B" in base 1024 but "1.0 kB" in SI.
 */
package com.dalvivo.VPNLollipop.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConverterTest {
    @Test
    public void formatBytesGivesBytesBelowOneUnitThenOneDecimalWithThePrefix() {
        assertEquals("0 B", Converter.formatBytes(0, false));
        assertEquals("1023 B", Converter.formatBytes(1023, false));
        assertEquals("1.0 KiB", Converter.formatBytes(1024, false));
        assertEquals("1.5 MiB", Converter.formatBytes(1536 * 1024, false));
        // 2L makes the product a long; in int, 2 * 1024 * 1024 * 1024 would overflow to a negative
        // value.
        assertEquals("2.0 GiB", Converter.formatBytes(2L * 1024 * 1024 * 1024, false));
    }

    @Test
    public void siCountsInThousands() {
        assertEquals("1000 B", Converter.formatBytes(1000, false));
        assertEquals("1.0 kB", Converter.formatBytes(1000, true));
        assertEquals("999 B", Converter.formatBytes(999, true));
        assertEquals("2.5 MB", Converter.formatBytes(2500000, true));
    }

    @Test
    public void formatMegabytesGivesTheNumberOfMegabytes() {
        assertEquals("0.00", Converter.formatMegabytes(0));
        assertEquals("1.50", Converter.formatMegabytes(1536 * 1024));
    }
}
