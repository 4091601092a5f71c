// Stand-in for the PersistentCookieJar library's persistor: cookies stored in SharedPreferences
// as JSON strings, one entry per name + domain + path.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import org.json.JSONObject

interface CookiePersistor {
    fun loadAll(): List<Cookie>
    fun saveAll(cookies: Collection<Cookie>)
    fun removeAll(cookies: Collection<Cookie>)
    fun clear()
}

class SharedPrefsCookiePersistor(context: Context) : CookiePersistor {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    private fun key(c: Cookie) = "${c.name}|${c.domain}|${c.path}"

    override fun loadAll(): List<Cookie> =
        prefs.all.values.mapNotNull { (it as? String)?.let(::decode) }

    override fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        for (c in cookies) editor.putString(key(c), encode(c))
        editor.apply()
    }

    override fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        for (c in cookies) editor.remove(key(c))
        editor.apply()
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }

    /**
     * Stored as JSON under a name|domain|path key; the library stores a Java-serialized cookie
     * under a key that also holds the http/https scheme, so neither can read the other's entries.
     */
    private fun encode(c: Cookie): String = JSONObject()
        .put("name", c.name)
        .put("value", c.value)
        .put("expiresAt", c.expiresAt)
        .put("domain", c.domain)
        .put("path", c.path)
        .put("secure", c.secure)
        .put("httpOnly", c.httpOnly)
        .put("hostOnly", c.hostOnly)
        .toString()

    private fun decode(text: String): Cookie? = try {
        val o = JSONObject(text)
        val b = Cookie.Builder()
            .name(o.getString("name"))
            .value(o.getString("value"))
            .expiresAt(o.getLong("expiresAt"))
            .path(o.getString("path"))
        if (o.getBoolean("hostOnly")) b.hostOnlyDomain(o.getString("domain")) else b.domain(o.getString("domain"))
        if (o.getBoolean("secure")) b.secure()
        if (o.getBoolean("httpOnly")) b.httpOnly()
        b.build()
    } catch (e: Exception) {
        null
    }
}
