// Stand-in for the Bugly crash-report service SDK: no reporting and no network; it only remembers
// that it was initialised.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static volatile String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }

    /** The app id given to initCrashReport (null before it). */
    public static String getAppId() {
        return appId;
    }
}
