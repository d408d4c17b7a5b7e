/*
 * Pins the outputs of two price formatters: one keeps two decimals, rounded half up, with comma
 * grouping when its flag is set; the other shows ten-thousands with the 万 unit when asked and
 * drops trailing zeros.
 */
package com.lanletor.merged.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberFormatTest {

    @Test
    public void simplePriceHasTwoDecimalsRoundedHalfUpAndGroupsOnRequest() {
        assertEquals("12,345.60", NumberFormat.formatNumLastTowPointSample(12345.6, true));
        assertEquals("12345.60", NumberFormat.formatNumLastTowPointSample(12345.6, false));
        // The double nearest 1.005 lies just below it, so 1.01 is expected only if rounding works
        // on the short decimal form.
        assertEquals("1.01", NumberFormat.formatNumLastTowPointSample(1.005, false));
        assertEquals("0.00", NumberFormat.formatNumLastTowPointSample(0, true));
    }

    @Test
    public void tenThousandPriceDropsTrailingZerosAndAddsTheUnitOnRequest() {
        assertEquals("12.5万", NumberFormat.formatNumLastTowPointAndTenThousand(125000, true));
        assertEquals("3万", NumberFormat.formatNumLastTowPointAndTenThousand(30000, true));
        // 3456 is 0.3456 ten-thousands, kept to two places.
        assertEquals("0.35万", NumberFormat.formatNumLastTowPointAndTenThousand(3456, true));
        assertEquals("125000", NumberFormat.formatNumLastTowPointAndTenThousand(125000, false));
        assertEquals("99.99", NumberFormat.formatNumLastTowPointAndTenThousand(99.985, false));
    }
}
