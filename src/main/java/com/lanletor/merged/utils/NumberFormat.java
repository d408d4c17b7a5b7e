package com.lanletor.merged.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money text of the screens, rounded half up to two decimals from the decimal value shown by
 * Double.toString (so 1.005 gives 1.01).
 */
public class NumberFormat {

    /**
     * Two decimals, e.g. 12345.6 gives "12,345.60" with thousands separators (isGroup) or
     * "12345.60" without.
     */
    public static String formatNumLastTowPointSample(double num, boolean isGroup) {
        return format(isGroup ? "#,##0.00" : "0.00", BigDecimal.valueOf(num));
    }

    /**
     * With the unit, the amount in ten thousands with at most two decimals and "万": 125000 gives
     * "12.5万"; without it, the amount in yuan with at most two decimals: "125000".
     */
    public static String formatNumLastTowPointAndTenThousand(double num, boolean isUnit) {
        // movePointLeft(4) is exact in decimal, so 125000 becomes 12.5; "0.##" drops trailing
        // zeros, so 120000 gives "12万".
        return isUnit ? format("0.##", BigDecimal.valueOf(num).movePointLeft(4)) + "万"
                : format("0.##", BigDecimal.valueOf(num));
    }

    private static String format(String pattern, BigDecimal num) {
        // The output uses the default locale's symbols, so the separators may differ from "," and
        // "." on other locales.
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(num);
    }
}
