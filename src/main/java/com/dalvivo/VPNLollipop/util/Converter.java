/*
 * Both methods are stateless and call String.format without a locale, so the decimal separator
 * follows the device's default locale.
 */
package com.dalvivo.VPNLollipop.util;

/**
 * Formats byte counts for display. formatBytes gives "N B" below one unit and one decimal with the
 * unit prefix above it, for example 1536 bytes gives "1.5 KiB" (base 1024) or "1.5 kB" (si, base
 * 1000).
 */
public class Converter {
    public static String formatBytes(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        // exp is the whole number of unit steps: 1536 * 1024 gives a base-1024 log of about 2.06,
        // so exp is 2, the prefix is "Mi" and the value is 1.5. The bytes ≥ unit check keeps exp
        // at least 1.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    /** The bytes in megabytes (1024 * 1024 bytes) with two decimals, for example "1.50". */
    public static String formatMegabytes(long bytes) {
        return String.format("%.2f", bytes / (1024.0 * 1024.0));
    }
}
