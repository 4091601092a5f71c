package com.midenix.android.common

import com.midenix.android.entity.User
import com.midenix.android.utils.Utils
import com.tencent.mmkv.MMKV

/**
 * MMKV Manager for storage of user authentication data
 * Provides unified access to token and user information
 */
object MMKVManager {
    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    private const val TOKEN_KEY = "token"
    private const val USER_INFO = "user_info"
    private const val ISNOTIFPERMISSIONS = "is_notif_permission"

    private var cachedUserInfo: User? = null

    // ========== Token Operations ==========

    /**
     * Check if user is logged in based on token existence
     */
    @JvmStatic
    fun isLoggedIn(): Boolean {
        // An empty stored token counts as logged out, the same as no token.
        return !getToken().isNullOrEmpty()
    }

    fun getPermission(): Boolean? {
        return mmkv.decodeBool(ISNOTIFPERMISSIONS)
    }

    fun setPermission(permission: Boolean) {
        mmkv.encode(ISNOTIFPERMISSIONS, permission)
    }

    fun  getToken(): String? {
        return mmkv.decodeString(TOKEN_KEY)
    }

    fun  setToken(token: String) {
        mmkv.encode(TOKEN_KEY, token)
    }


    // ========== User Operations ==========

    /**
     * Get cached user information
     */
    @JvmStatic
    fun getUserInfo(): User? {
        // A null result is not cached, so each call re-reads storage until a user is stored.
        if (cachedUserInfo != null) return cachedUserInfo

        cachedUserInfo = mmkv.decodeParcelable(USER_INFO, User::class.java)
        return cachedUserInfo
    }

    fun setUserInfo(user: User) {
        mmkv.encode(USER_INFO, user)
        // The cache is set after the write, so getUserInfo returns this user without decoding.
        cachedUserInfo = user
    }



    fun setLoginSuccess(user: User) {
        setToken(user.app_token)
        setUserInfo(user)
    }

   // ========== Clear Operations ==========

    /**
     * Clear all cached login data including cookies
     */
    @JvmStatic
    fun clearLoginData() {
        mmkv.removeValueForKey(TOKEN_KEY)
        mmkv.removeValueForKey(USER_INFO)

        // Without this reset, getUserInfo would keep returning the logged-out user.
        cachedUserInfo = null

        // Clear all cookies
        Utils.clearCookies()
    }


}
