/*
 * Static helpers on a companion object: a 500 ms click debounce, a Serializable intent lookup by
 * SDK level, tab tooltip suppression, version name lookup, WebView cookie clearing, timestamped
 * random file names, and a device identifier chosen by MMKVManager login state. Only the debounce
 * keeps state between calls.
 */
package com.midenix.android.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.webkit.CookieManager
import com.midenix.android.base.App
import com.midenix.android.common.MMKVManager
import com.google.android.material.tabs.TabLayout
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

class Utils {
    companion object {

        /**
         * Time of the last click that isFastClick accepted; rejected clicks leave it unchanged.
         */
        private var lastClickTime: Long = 0

        /**
         * 避免快速点击
         */
        @Synchronized
        fun isFastClick(): Boolean {
            val time = System.currentTimeMillis()
            // For clicks at 1000, 1300 and 1600 ms, 1000 is accepted, 1300 comes 300 ms later and
            // is rejected, and 1600 comes 600 ms after 1000 and is accepted.
            return if (time - lastClickTime < 500) {
                true
            } else {
                lastClickTime = time
                false
            }
        }

        fun <T : Serializable> getSerializable(activity: Activity, name: String, clazz: Class<T>): T {
            // From SDK 33 the typed getSerializableExtra overload is used, and the !! throws if
            // the extra is absent; older versions use an unchecked cast.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.intent.getSerializableExtra(
                name, clazz
            )!!
            else activity.intent.getSerializableExtra(name) as T
        }

        /**
         * 隐藏tabLayout tooltipText
         */
        fun hideToolTipText(tab: TabLayout.Tab) {
            tab.view.isLongClickable = false
            // Long click is disabled on every SDK, while the tooltip is cleared only when SDK_INT
            // is above 26.
            if (Build.VERSION.SDK_INT > 26) {
                tab.view.tooltipText = ""
            }
        }


        /**
         * 获取当前版本
         */
        @JvmStatic
        val appVersionName: String
            get() {
                var version: String = ""
                try {
                    val packageManager = App.appContext.packageManager
                    val packageInfo = packageManager.getPackageInfo(
                        App.appContext.packageName, 0
                    )
                    version = packageInfo.versionName
                    // An empty version name and any exception both produce an empty string.
                    if (TextUtils.isEmpty(version)) {
                        return ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return version
            }

        @JvmStatic
        fun clearCookies() {
            try {
                // Passing null means no completion callback; flush then writes the cookie store to
                // persistent storage.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 生成文件名
         * @param fileExtension 文件后缀名
         */
        fun generateRandomFileName(fileExtension: String): String {
            val now = Date()
            val formattedDate = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(now)
            // Each value in 0..35 maps to a digit or a lowercase letter, e.g. 12 becomes 'a' + 2 =
            // 'c'.
            val randomNumbers = List(6) { Random.nextInt(0, 36) } // Generate random numbers from 0 to 35
            val randomString = randomNumbers.joinToString("") { randomNumber ->
                if (randomNumber < 10) {
                    randomNumber.toString() // 0-9
                } else {
                    ('a' + (randomNumber - 10)).toString() // a-z
                }
            }
            // The result has the shape yyyyMMdd_HHmmss_xxxxxx.ext, with six random characters.
            return "$formattedDate" + "_" + "$randomString.$fileExtension"
        }

        /**
         * 未登录时返回随机UUID，否则返回ANDROID_ID
         */
        fun getIMEI(context: Context?): String {
            try {
                // When not logged in, each call returns a new random UUID; if the login check
                // throws, the ANDROID_ID path below is taken.
                if (!MMKVManager.isLoggedIn()) {
                    return UUID.randomUUID().toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // context must be non-null on this path, or the !! throws.
            return Settings.Secure.getString(
                context!!.contentResolver, Settings.Secure.ANDROID_ID
            )
        }
    }
}
