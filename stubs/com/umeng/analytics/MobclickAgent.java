// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): keeps the reported events in memory, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** Each event reported, in order: its id and its values (null for a plain event). */
    public static final List<Object[]> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(new Object[]{eventId, null});
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        EVENTS.add(new Object[]{eventId, map});
    }
}
