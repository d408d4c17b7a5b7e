package com.lanletor.merged.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PicUtils {

    /** The bytes of a picture file in Base64 (no line breaks), as uploads carry it; "" if unreadable. */
    public static String dealUrl2Str(String path) {
        // The whole file is held in memory and Base64 adds a third, so a 3 MB picture becomes
        // about 4 MB of text.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            TLog.i("PicUtils", "cannot read " + path + ": " + e);
            return "";
        }
    }
}
