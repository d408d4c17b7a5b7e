// Stand-in for the face-check SDK's com.megvii.livenesslib.util.ConUtil: the device id and the saving of the face photo.
package com.megvii.livenesslib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ConUtil {
    /** An id made once for this install and kept in its preferences. */
    public static String getUUIDString(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("megvii_liveness", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /** Writes the image to <external files>/<name>/<name>.png, where the app reads it; null when it cannot. */
    public static String saveJPGFile(Context context, byte[] data, String name) {
        File dir = context.getExternalFilesDir(name);
        if (data == null || dir == null) return null;
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
