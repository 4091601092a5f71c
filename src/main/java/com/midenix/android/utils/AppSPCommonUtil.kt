package com.midenix.android.utils

import android.content.Context
import android.content.SharedPreferences
import com.midenix.android.base.App

/**
 * 应用级通用 SharedPreferences 存储
 */
object AppSPCommonUtil {
    private const val SP_NAME = "app_common"
    private const val KEY_FIRST_OPEN = "is_first_open_app"

    /**
     * Looked up on each access. Android returns the same instance for the same name.
     */
    private val sp: SharedPreferences
        get() = App.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /** 首次打开：保存之前一直为 true */
    @JvmStatic
    fun isFirstOpenApp(): Boolean = sp.getBoolean(KEY_FIRST_OPEN, true)

    @JvmStatic
    fun saveIsFirstOpenApp(b: Boolean) {
        // apply() writes to disk in the background. A read right after already sees the new value.
        sp.edit().putBoolean(KEY_FIRST_OPEN, b).apply()
    }
}
