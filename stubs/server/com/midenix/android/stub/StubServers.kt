package com.midenix.android.stub

/**
 * Starts the stand-ins of the outside servers once per JVM on 127.0.0.1 and points the app at
 * them through the settings it reads (IpManager's hosts, WXEntryActivity's OAuth API).
 */
object StubServers {
    lateinit var api: ApiServerStub
    lateinit var wx: WxOAuthStub

    @Synchronized
    fun start() {
        if (::api.isInitialized) return
        api = ApiServerStub()
        wx = WxOAuthStub()
        val apiUrl = api.start()
        System.setProperty("midenix.ip.remote", apiUrl)
        System.setProperty("midenix.ip.data", apiUrl)
        System.setProperty("midenix.wx.api", wx.start())
    }
}
