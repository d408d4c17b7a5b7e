package com.lanletor.merged.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Des3UtilsTest {

    @Test
    public void parametersAreTripleDesWithTheAppSecretInBase64() throws Exception {
        // DESede/ECB/PKCS5Padding, keyed with the secret's UTF-8 bytes zero-padded to 24, as the loan server decodes them
        assertEquals("4Px8JuKgcQbCNBEqldoktI==", Des3Utils.enCode("用户token-01", "app-secret"));
        // Changing only the secret changes the output, so the key comes from the second argument.
        assertEquals("KBDQMIFLAoxWlU9qYogLFt==", Des3Utils.enCode("用户token-01", "other-secret"));
    }
}
