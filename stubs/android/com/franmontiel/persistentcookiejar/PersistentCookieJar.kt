// Stand-in for the PersistentCookieJar library: an OkHttp CookieJar with an in-memory cache and
// persisted (SharedPreferences) copies of the persistent cookies.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar(
    private val cache: CookieCache,
    private val persistor: CookiePersistor
) : CookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        // The real jar stops after saving; removing persisted entries for session cookies is this
        // stub's own step.
        persistor.saveAll(cookies.filter { it.persistent })
        // A session cookie replacing a persistent one must not come back after a restart.
        persistor.removeAll(cookies.filterNot { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val expired = cache.snapshot().filter { it.expiresAt < now }
        if (expired.isNotEmpty()) {
            cache.removeAll(expired)
            persistor.removeAll(expired)
        }
        return cache.snapshot().filter { it.matches(url) }
    }

    /** Drops every cookie, in memory and persisted. */
    @Synchronized
    fun clear() {
        cache.clear()
        persistor.clear()
    }
}
