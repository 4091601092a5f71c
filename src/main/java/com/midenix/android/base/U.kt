package com.midenix.android.base

object U {
    /** 来源编码, sent with login, SMS and account checks */
    const val NETSOURCECODE = "APP"

    /** WeChat open platform app id: a placeholder like App's "YOUR_BUGLY_APP_ID" */
    @JvmStatic
    fun getWXAPPID(): String = "YOUR_WX_APP_ID"
}
