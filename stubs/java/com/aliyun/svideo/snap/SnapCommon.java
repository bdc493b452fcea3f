// Stand-in for the Aliyun short-video demo's asset copier; there are no SDK filter assets to copy here.
package com.aliyun.svideo.snap;

import android.content.Context;

public class SnapCommon {
    /**
     * The SDK's filter packs are not shipped, so nothing is copied and the filter folder stays
     * absent (AliRecorderHelp then keeps its filter list null).
     */
    public static void copyAll(Context context) {
    }
}
