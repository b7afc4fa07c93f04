package com.lorretec;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Texts for numbers shown in the UI: byte sizes and decimals without trailing zeros.
 */
public final class FormatX {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * 1536 gives "1.5 KB", 0 gives "0 B"; 1024 is the step between units.
     */
    public static String formatSize(long size) {
        double value = size;
        int unit = 0;
        while (Math.abs(value) >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return formatFloat((float) value) + " " + UNITS[unit];
    }

    /**
     * At most two decimals, trailing zeros dropped: 1.0 gives "1", 0.75 gives "0.75".
     */
    public static String formatFloat(float value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }
}
