// Stand-in for the PersistentCookieJar library's cookie cache: in-memory cookies, one per
// name + domain + path (a newer cookie replaces the older one).
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

interface CookieCache {
    fun addAll(cookies: Collection<Cookie>)
    fun removeAll(cookies: Collection<Cookie>)
    fun snapshot(): List<Cookie>
    fun clear()
}

class SetCookieCache : CookieCache {
    private val cookies = LinkedHashMap<String, Cookie>()

    /**
     * The real cache also tells cookies apart by their secure and hostOnly flags.
     */
    private fun key(c: Cookie) = "${c.name}|${c.domain}|${c.path}"

    @Synchronized
    override fun addAll(cookies: Collection<Cookie>) {
        for (c in cookies) this.cookies[key(c)] = c
    }

    @Synchronized
    override fun removeAll(cookies: Collection<Cookie>) {
        for (c in cookies) this.cookies.remove(key(c))
    }

    @Synchronized
    override fun snapshot(): List<Cookie> = ArrayList(cookies.values)

    @Synchronized
    override fun clear() = cookies.clear()
}
