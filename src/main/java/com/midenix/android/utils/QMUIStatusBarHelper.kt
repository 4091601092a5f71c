package com.midenix.android.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager

object QMUIStatusBarHelper {

    /**
     * 窗口是否全屏（FLAG_FULLSCREEN，或 SYSTEM_UI_FLAG_FULLSCREEN / LAYOUT_FULLSCREEN）
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isFullScreen(activity: Activity): Boolean {
        val window = activity.window
        // The window flag is checked first. Either system UI flag also counts as full screen.
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) return true
        val flags = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        return (window.decorView.systemUiVisibility and flags) != 0
    }

    /**
     * 状态栏高度（px），取系统 status_bar_height
     */
    @JvmStatic
    fun getStatusbarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such resource exists, and the height is then reported as
        // 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
