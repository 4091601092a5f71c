// Stand-in for WeChat's sign-in OAuth API (/sns/oauth2/access_token, /sns/userinfo) used by WXEntryActivity:
// single-use codes handed out by issueCode, access tokens it issues for them, and the user's openid and nickname.
package com.midenix.android.stub

import com.google.gson.GsonBuilder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.util.UUID

class WxOAuthStub {

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val server = MockWebServer()
    private var base = ""
    private val codes = HashMap<String, Pair<String, String>>()  // code -> openid, nickname
    private val tokens = HashMap<String, Pair<String, String>>() // access_token -> openid, nickname

    /** Starts on 127.0.0.1 and returns the base url, e.g. http://127.0.0.1:PORT (no trailing slash). */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@WxOAuthStub) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        base = "http://127.0.0.1:${server.port}"
        return base
    }

    fun shutdown() = server.shutdown()

    /** The code the WeChat app would hand over after the user agrees to sign in; usable once. */
    @Synchronized
    fun issueCode(openId: String, nickname: String): String {
        val code = UUID.randomUUID().toString().replace("-", "")
        codes[code] = openId to nickname
        return code
    }

    private fun handle(r: RecordedRequest): MockResponse {
        val url = r.requestUrl ?: return MockResponse().setResponseCode(404)
        val q = { k: String -> url.queryParameter(k) ?: "" }
        return when (url.encodedPath) {
            "/sns/oauth2/access_token" -> when {
                q("appid").isEmpty() -> error(41002, "appid missing")
                // Any non-empty appid and secret pass in this stub, unlike WeChat, which rejects
                // pairs it does not know.
                q("secret").isEmpty() -> error(41004, "appsecret missing")
                q("grant_type") != "authorization_code" -> error(40002, "invalid grant_type")
                else -> {
                    val user = codes.remove(q("code")) ?: return error(40029, "invalid code")
                    val token = UUID.randomUUID().toString().replace("-", "")
                    // Tokens never lapse in this stub despite the 7200 given as expires_in, unlike
                    // WeChat's, which expire after that.
                    tokens[token] = user
                    json(mapOf("access_token" to token, "expires_in" to 7200,
                        "refresh_token" to UUID.randomUUID().toString().replace("-", ""),
                        "openid" to user.first, "scope" to "snsapi_userinfo"))
                }
            }
            "/sns/userinfo" -> {
                val user = tokens[q("access_token")] ?: return error(40001, "invalid credential, access_token is invalid")
                if (user.first != q("openid")) error(40003, "invalid openid")
                else json(mapOf("openid" to user.first, "nickname" to user.second, "headimgurl" to "$base/img/head.png"))
            }
            "/img/head.png" -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(tinyPng()))
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun error(code: Int, message: String) = json(mapOf("errcode" to code, "errmsg" to message))

    private fun json(body: Map<String, Any>) = MockResponse()
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))
}
