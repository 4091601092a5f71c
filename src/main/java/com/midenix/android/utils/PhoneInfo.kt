package com.midenix.android.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import org.json.JSONObject
import java.util.Locale

/**
 * 设备与应用信息（JSON 文本），供网页环境信息使用
 */
class PhoneInfo private constructor() {

    fun getPhoneInfo(activity: Activity): String {
        val metrics = activity.resources.displayMetrics
        // Returns one JSON object as text. Widths, heights and sdkInt stay numbers. density is
        // widened to Double because JSONObject.put has no float overload.
        return JSONObject()
            .put("platform", "Android")
            .put("brand", Build.BRAND)
            .put("manufacturer", Build.MANUFACTURER)
            .put("model", Build.MODEL)
            .put("osVersion", Build.VERSION.RELEASE)
            .put("sdkInt", Build.VERSION.SDK_INT)
            .put("appName", getAppName(activity))
            .put("packageName", activity.packageName)
            .put("appVersion", Utils.appVersionName)
            .put("screenWidth", metrics.widthPixels)
            .put("screenHeight", metrics.heightPixels)
            .put("density", metrics.density.toDouble())
            .put("statusBarHeight", QMUIStatusBarHelper.getStatusbarHeight(activity))
            .put("language", Locale.getDefault().toLanguageTag())
            .toString()
    }

    companion object {
        private val INSTANCE by lazy { PhoneInfo() }

        @JvmStatic
        fun getInstance(): PhoneInfo = INSTANCE

        /**
         * The application label from the manifest, loaded through the package manager.
         */
        @JvmStatic
        fun getAppName(context: Context): String =
            context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
