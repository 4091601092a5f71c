package com.midenix.android.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.midenix.android.base.U
import com.midenix.android.common.LiveBus
import com.midenix.android.entity.WxData
import com.midenix.android.utils.LiveDataBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * WeChat calls this activity with the answer to LoginActivity's SendAuth.Req. A granted answer's
 * code is exchanged at WeChat's OAuth API for the openid and nickname, which go to LoginActivity
 * on LiveBus.WXLOGIN; any other answer just closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        /** WeChat open platform app secret: a placeholder like U.getWXAPPID() */
        private const val WX_APP_SECRET = "YOUR_WX_APP_SECRET"

        /** The OAuth API's address; the system property midenix.wx.api overrides it. */
        fun apiBase(): String = System.getProperty("midenix.wx.api") ?: "https://api.weixin.qq.com"
    }

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, U.getWXAPPID(), false)
        api.handleIntent(intent, this)
    }

    /**
     * setIntent keeps getIntent pointing at the newest callback.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Requests started from WeChat are not handled; the activity only closes.
     */
    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Cancelled, denied or non-login answers post nothing.
        if (resp !is SendAuth.Resp || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish()
            return
        }
        // The two HTTP calls run off the main thread; posting and finish happen back on it.
        Thread {
            val data = try {
                exchange(resp.code)
            } catch (e: Exception) {
                // Any network or JSON failure ends like a refusal: nothing is posted and the
                // activity closes.
                e.printStackTrace()
                null
            }
            runOnUiThread {
                if (data != null) {
                    LiveDataBus.get().with(LiveBus.WXLOGIN, WxData::class.java).value = data
                }
                finish()
            }
        }.start()
    }

    /**
     * code -> access_token and openid -> nickname and head image; null when WeChat refuses.
     */
    private fun exchange(code: String): WxData? {
        // HttpUrl's builder encodes each query value, including the code.
        val token = getJson(
            "${apiBase()}/sns/oauth2/access_token".toHttpUrl().newBuilder()
                .addQueryParameter("appid", U.getWXAPPID())
                .addQueryParameter("secret", WX_APP_SECRET)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build().toString()
        )
        val openId = token.optString("openid")
        // Without an openid the second request is skipped.
        if (openId.isEmpty()) return null
        val info = getJson(
            "${apiBase()}/sns/userinfo".toHttpUrl().newBuilder()
                .addQueryParameter("access_token", token.optString("access_token"))
                .addQueryParameter("openid", openId)
                .build().toString()
        )
        // A missing nickname or head image becomes an empty string.
        return WxData(openId, info.optString("nickname"), info.optString("headimgurl"))
    }

    private fun getJson(url: String): JSONObject {
        // use closes the response; a body that is not JSON throws and is caught in onResp.
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            return JSONObject(it.body!!.string())
        }
    }
}
