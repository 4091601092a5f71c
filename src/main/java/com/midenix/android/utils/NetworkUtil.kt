package com.midenix.android.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * 当前是否有已连接的网络
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing ConnectivityManager is reported as offline.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // No active network also counts as offline.
        return cm.activeNetworkInfo?.isConnected == true
    }
}
