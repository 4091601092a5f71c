// Stand-in for the Bugly crash-report service SDK: no reporting and no network.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    /**
     * Does nothing; the real SDK installs a crash handler and uploads reports.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
