package com.midenix.android.utils

import android.content.Context

/**
 * dp2px adds 0.5 before truncating, which rounds positive values to the nearest pixel: 10dp at
 * density 2.75 gives 28.
 */
object ScreenUtil {

    /**
     * dp 转 px（四舍五入）
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
