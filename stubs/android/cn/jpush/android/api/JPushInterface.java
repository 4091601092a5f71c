// Stand-in for the JPush push service SDK: no push service; it keeps the alias set for this device.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        // Only stored here; the real SDK registers the alias with the JPush server and reports the
        // result to a receiver.
        JPushInterface.alias = alias;
    }

    /** The alias last set (null when none). */
    public static String getAlias() {
        return alias;
    }
}
