package com.lanletor.merged.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * The loan server's parameter encoding: triple DES ("DESede", ECB, PKCS5 padding) keyed with the
 * app secret of CarAppInfoBean (its UTF-8 bytes, cut or zero-padded to 24), output in Base64.
 */
public class Des3Utils {

    public static String enCode(String plainText, String secret) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, secret).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private static Cipher cipher(int mode, String secret) throws Exception {
        // copyOf cuts or pads with zero bytes, always giving the 24 bytes DESedeKeySpec needs;
        // with fewer it would throw.
        byte[] key = Arrays.copyOf(secret.getBytes(StandardCharsets.UTF_8), 24);
        // A new Cipher on every call, so no cipher state is shared between calls.
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
        return cipher;
    }
}
