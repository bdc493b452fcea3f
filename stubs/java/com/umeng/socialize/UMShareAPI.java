// Stand-in for the UMeng share SDK's entry point; there is no platform app whose answer comes back through onActivityResult.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Platform apps answer a share through the host's onActivityResult; ShareAction answers its
     * listener itself, so nothing arrives here to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
