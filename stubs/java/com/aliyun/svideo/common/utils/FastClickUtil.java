// Stand-in for the Aliyun short-video demo's double-tap guard.
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class FastClickUtil {
    private static final long MIN_INTERVAL_MS = 1000;
    private static final Map<String, Long> LAST_CLICK = new HashMap<>();

    /**
     * True when the same key was let through less than a second ago; otherwise records this
     * click and returns false.
     */
    public static synchronized boolean isFastClickActivity(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICK.get(key);
        if (last != null && now - last < MIN_INTERVAL_MS) {
            return true;
        }
        LAST_CLICK.put(key, now);
        return false;
    }
}
