/*
 * Pins the phone and ID number checks with one or two accepted samples and some rejected ones for
 * each.
 */
package com.lanletor.merged.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidateUtilTest {

    @Test
    public void phoneNeedsAKnownPrefixAndElevenDigits() {
        assertTrue(ValidateUtil.validatePhone("13812345678"));
        // This has the same length as the valid number but the prefix 154 instead of 138, so the
        // prefix alone rejects it.
        assertFalse(ValidateUtil.validatePhone("15412345678"));
        assertFalse(ValidateUtil.validatePhone("1381234567"));
        assertFalse(ValidateUtil.validatePhone(""));
    }

    @Test
    public void idNumberIsFifteenDigitsOrSeventeenAndACheckCharacter() {
        assertTrue(ValidateUtil.validateIDCardNumber("110101900101123"));
        assertTrue(ValidateUtil.validateIDCardNumber("11010119900101123X"));
        // Y is rejected where X passes in the same place.
        assertFalse(ValidateUtil.validateIDCardNumber("11010119900101123Y"));
        // Sixteen characters is neither 15 nor 18, so it is rejected.
        assertFalse(ValidateUtil.validateIDCardNumber("1101011990010112"));
    }
}
