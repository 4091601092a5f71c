/*
 * Builds the per-request header map: the token only when logged in, a fixed source, the app
 * version, and a signKey that is the lowercase hex SHA-256 of token, timestamp and salt joined in
 * that order.
 */
package com.example.projecttest.net

import com.midenix.android.common.MMKVManager
import com.midenix.android.utils.Utils
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

fun getHeaders(): MutableMap<String, String> {
    val heads: MutableMap<String, String> = HashMap()
    val token= if (MMKVManager.isLoggedIn()) MMKVManager.getToken() ?: "" else ""
    heads["app-token"] = token
    heads["source"] = "APP"
    heads["version"] = Utils.appVersionName


    // The timestamp is 14 ASCII digits to the second, whatever the device's locale, and a new
    // value is computed on every request.
    val timeStamp =
        SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
    // The branch only drops the empty token prefix, so a logged-out key hashes timestamp plus
    // salt.
    var signKey: String =
        if (token.isNotEmpty()) token + timeStamp + "SIGN_SALT_PLACEHOLDER" else "$timeStamp" + "SIGN_SALT_PLACEHOLDER"
    signKey = generateSHA256(signKey)
    heads["signKey"] = signKey
    return heads
}

fun generateSHA256(input: String): String {
    val bytes = MessageDigest.getInstance("SHA-256").digest(input.toByteArray())
    // The %02x format pads each byte, negative ones included, to two hex digits, giving 64
    // characters.
    return bytes.joinToString("") { "%02x".format(it) }
}
