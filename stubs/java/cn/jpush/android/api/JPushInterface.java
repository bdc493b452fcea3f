// Stand-in for the JPush SDK: no push service here; the alias is kept in memory as the service would hold it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;
    private static String registrationId;

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The id that the push service hands this install when it registers; made once here. */
    public static synchronized String getRegistrationID(Context context) {
        if (registrationId == null) {
            registrationId = Long.toHexString(java.util.UUID.randomUUID().getMostSignificantBits());
        }
        return registrationId;
    }
}
