// Stand-in for the MMKV library (native-only on Android): SharedPreferences-backed key-value storage.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val name: String) {

    // Looked up on each use, so the store follows the context given to the latest initialize().
    private val sp: SharedPreferences
        get() = checkNotNull(appContext) { "MMKV.initialize() not called" }
            .getSharedPreferences(name, Context.MODE_PRIVATE)

    fun encode(key: String, value: String?): Boolean = sp.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = sp.edit().putBoolean(key, value).commit()

    /** Parcelable 序列化为字节后以 Base64 存储 */
    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return sp.edit().remove(key).commit()
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            val text = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
            return sp.edit().putString(key, text).commit()
        } finally {
            parcel.recycle()
        }
    }

    fun decodeString(key: String): String? = sp.getString(key, null)

    fun decodeBool(key: String): Boolean = sp.getBoolean(key, false)

    /** 通过类的 CREATOR 还原；没有或无法还原时返回 null */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val text = sp.getString(key, null) ?: return null
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            creator.createFromParcel(parcel)
        } catch (e: Exception) {
            null
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String) {
        sp.edit().remove(key).commit()
    }

    companion object {
        private var appContext: Context? = null
        private val default by lazy { MMKV("mmkv_default") }

        @JvmStatic
        fun initialize(context: Context) {
            appContext = context.applicationContext
        }

        /**
         * Hands out the instance even before initialize(), so the error shows only at its first
         * read or write; MMKV itself throws IllegalStateException from defaultMMKV() in that case.
         */
        @JvmStatic
        fun defaultMMKV(): MMKV = default
    }
}
