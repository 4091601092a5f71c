/*
 * Global on/off switch for Android debug logs: d and e write under the tag LogUtil only after
 * isDebug(true), and the flag starts false.
 */
package com.example.projecttest.utils

import android.util.Log

/**
 * 日志工具：仅在开启调试时输出
 */
object LogUtil {
    private const val TAG = "LogUtil"
    private var debug = false

    fun isDebug(b: Boolean) {
        debug = b
    }

    fun isDebug(): Boolean = debug

    fun d(msg: String) {
        if (debug) Log.d(TAG, msg)
    }

    fun e(msg: String) {
        if (debug) Log.e(TAG, msg)
    }
}
