package com.midenix.android.utils

import android.content.Context
import android.util.Log

/**
 * 全局未捕获异常处理：记录崩溃日志后交给原来的处理器（系统默认会结束进程）。
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Installs this as the process-wide default handler and keeps the earlier one to delegate to.
     */
    fun init(context: Context) {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // A second init must not chain this handler to itself.
        if (current === this) return
        previousHandler = current
        Thread.setDefaultUncaughtExceptionHandler(this)
        Log.d(TAG, "installed for ${context.packageName}")
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e(TAG, "uncaught exception in thread ${t.name}", e)
        // With no earlier handler, the exception is only logged.
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        private const val TAG = "CrashHandler"
        /**
         * by lazy is synchronized by default, so only one instance is ever created.
         */
        private val INSTANCE by lazy { CrashHandler() }

        @JvmStatic
        fun getInstance(): CrashHandler = INSTANCE
    }
}
