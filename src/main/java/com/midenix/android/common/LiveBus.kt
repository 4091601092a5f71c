/*
 * Holds two string constants for callers to share as keys.
 */
package com.midenix.android.common

object LiveBus {
    const val WXLOGIN = "WX_LOGIN"
    const val APPRESUME = "APP_RESUME"
}
