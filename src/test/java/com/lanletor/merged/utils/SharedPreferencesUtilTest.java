/*
 * Checks that the preference helper stores a value under its key and reads it back in the type of
 * the default passed to it.
 */
package com.lanletor.merged.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesComeBackInTheTypeOfTheDefault() {
        // Before any write, the key gives the default.
        assertEquals(true, SharedPreferencesUtil.getData(context, "true", true));
        SharedPreferencesUtil.putData(context, "true", false);
        assertEquals(false, SharedPreferencesUtil.getData(context, "true", true));
        SharedPreferencesUtil.putData(context, "COUNT", 3);
        assertEquals(3, SharedPreferencesUtil.getData(context, "COUNT", 0));
        // MainActivity stores the location as doubles; the screens read strings.
        SharedPreferencesUtil.putData(context, "LONGITUDE", 121.5);
        // A double stored and then read with a String default comes back as its decimal text.
        assertEquals("121.5", SharedPreferencesUtil.getData(context, "LONGITUDE", "121.628908"));
        // Nothing in this test writes LATITUDE, so the default comes back unchanged.
        assertEquals("31.211164", SharedPreferencesUtil.getData(context, "LATITUDE", "31.211164"));
    }
}
