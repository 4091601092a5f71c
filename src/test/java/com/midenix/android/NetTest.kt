/*
 * Covers the network layer: signed headers on a data call after login, a server refusal reaching
 * errorResponse, and an HTTP error reaching exception. The signature check rebuilds the expected
 * signKey for every second the call could have taken, as the SHA-256 of the token, a
 * yyyyMMddHHmmss time and the salt, and accepts any of them.
 */
package com.midenix.android

import com.example.projecttest.net.Api
import com.example.projecttest.net.NetRepository
import com.example.projecttest.net.RetrofitManager
import com.midenix.android.base.AppViewModel
import com.midenix.android.base.BaseViewModel
import com.midenix.android.common.MMKVManager
import com.midenix.android.common.getRequestBody
import com.midenix.android.common.handlerRequest
import com.midenix.android.common.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NetTest : AppTestBase() {

    /**
     * Lowercase hex of the SHA-256 digest, two characters per byte.
     */
    private fun sha256(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun dataCallAfterLoginCarriesTokenAndSignedHeaders() {
        login()
        val token = MMKVManager.getToken()!!
        // The seconds taken before and after the call bound the time at which the sign was made.
        val from = System.currentTimeMillis() / 1000
        val locale = Locale.getDefault()
        // A locale whose digits are not ASCII; the header must still match the Locale.US
        // formatting the test uses below.
        Locale.setDefault(Locale("ar", "EG")) // its dates are written in Arabic-Indic digits
        val answer = try {
            runBlocking { NetRepository.getAccOrder(mapOf<String, Any>().getRequestBody()) }
        } finally {
            Locale.setDefault(locale)
        }
        val to = System.currentTimeMillis() / 1000
        assertEquals("200", answer.code)
        assertEquals((0..6).toList(), answer.result!!.map { it.type })

        var request = api.takeRequest()
        // Skips other requests, such as those sent during login, until it reaches the getAccOrder
        // call that carries the token.
        while (request.requestUrl!!.encodedPath != "/order/getAccOrder" || request.getHeader("app-token") != token) {
            request = api.takeRequest()
        }
        assertEquals("APP", request.getHeader("source"))
        val app = RuntimeEnvironment.getApplication()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!
        assertTrue(version.isNotEmpty())
        assertEquals(version, request.getHeader("version"))
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        // One candidate per second in from..to; a call that crosses a second boundary gives two
        // candidates.
        val signs = (from..to).map { sha256(token + format.format(Date(it * 1000)) + "SIGN_SALT_PLACEHOLDER") }
        assertTrue(request.getHeader("signKey") in signs)
    }

    @Test
    fun nonSuccessCodeReachesErrorResponse() {
        // logged out: the data host refuses a call without a valid app-token
        val model = AppViewModel()
        // Logged out, the unread-count call gets a non-success code, and its message (login
        // expired) goes to errorResponse; no data or exception is set.
        model.getUnreadNum()
        waitUntil("errorResponse") { model.errorResponse.value != null }
        assertEquals("登录已过期", model.errorResponse.value)
        assertNull(model.unreadNumLiveData.value)
        assertNull(model.exception.value)
    }

    @Test
    fun httpFailureReachesException() {
        val server = MockWebServer()
        // A 500 response from a local server.
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        server.start()
        try {
            // A service aimed at the local server, so handlerRequest sees the HTTP failure.
            val service = RetrofitManager.getService(Api::class.java, server.url("/").toString())
            val model = object : BaseViewModel() {
                override fun start() = launch {
                    handlerRequest(service.getAccOrder(mapOf<String, Any>().getRequestBody()))
                }
            }
            model.start()
            waitUntil("exception") { model.exception.value != null }
            val e = model.exception.value!!
            // The failure arrives in exception, not errorResponse, as an IOException whose message
            // starts with HTTP 500.
            assertTrue(e.toString(), e is IOException && e.message!!.startsWith("HTTP 500"))
            assertNull(model.errorResponse.value)
        } finally {
            server.shutdown()
        }
    }
}
