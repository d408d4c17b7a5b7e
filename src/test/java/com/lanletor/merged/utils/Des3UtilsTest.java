package com.lanletor.merged.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Des3UtilsTest {

    @Test
    public void encodedParametersDecodeWithTheSameSecretOnly() throws Exception {
        String encoded = Des3Utils.enCode("用户token-01", "app-secret");
        assertNotEquals("用户token-01", encoded);
        assertEquals("用户token-01", Des3Utils.deCode(encoded, "app-secret"));
        assertEquals(encoded, Des3Utils.enCode("用户token-01", "app-secret"));
        assertNotEquals(encoded, Des3Utils.enCode("用户token-01", "other-secret"));
    }
}
