/*
 * Builds JSON request bodies, adds a session_id query parameter to URLs, and opens the in-app web
 * pages. startWebNP, startWeb and startWeb2 check MMKVManager.isLoggedIn(): when logged in, they
 * ask App.appViewModel.getAppGetSessionId for an id and start the activity only inside its
 * callback, with the id added by appendSessionId; otherwise they start it at once with the URL
 * unchanged. Each launch passes url, title and isPermission extras, "NoPermission" for
 * WebViewDetail2Activity and "YesPermission" for WebViewDetailActivity. appendToken reads the id
 * from stored user info instead.
 */
package com.midenix.android.common

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.midenix.android.base.App
import com.midenix.android.web.WebViewDetail2Activity
import com.midenix.android.web.WebViewDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 點擊長按不顯示 Toast
 */
fun BottomNavigationView.clearLongClickToast(ids: List<Int>) {
    // The first child is cast to the container of item views, and the i-th id is looked up inside
    // its i-th child, so ids must follow menu order.
    val group = getChildAt(0) as ViewGroup
    ids.forEachIndexed { i: Int, data: Int ->
        group.getChildAt(i).findViewById<View>(data).setOnLongClickListener { true }
    }
}

fun Map<String, Any>.getRequestBody(): RequestBody {
    // A new Gson serialises the map, so mapOf("a" to 1) is sent as {"a":1}.
    val param = Gson().toJson(this)
    return param.toRequestBody("application/json".toMediaType())
}

/**
 * 要傳 sessionId
 */
fun String.appendToken(): String {
    var u = this
    if (MMKVManager.isLoggedIn()) {
        // "&" is used when a query exists, so "x?a=1" becomes "x?a=1&session_id=S" and "x" becomes
        // "x?session_id=S".
        u += if (u.contains("?")) "&" else "?"
        // The !! throws if the login check passes but no user info is stored.
        u += "session_id=${MMKVManager.getUserInfo()!!.session_id}"
    }

    return u
}

/**
 * 跳至新畫面（無權限）
 */
fun startWebNP(context: Context, url: String) {
    if (MMKVManager.isLoggedIn()) {
        // Nothing opens until the callback delivers the id.
        App.appViewModel.getAppGetSessionId {
            val intent = Intent(context, WebViewDetail2Activity::class.java)
            intent.putExtra("url", appendSessionId(url, it))
            intent.putExtra("title", "")
            intent.putExtra("isPermission", "NoPermission")
            context.startActivity(intent)
        }
    } else {
        val intent = Intent(context, WebViewDetail2Activity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "")
        intent.putExtra("isPermission", "NoPermission")
        context.startActivity(intent)
    }
}

/**
 * 跳至新畫面
 */
fun startWeb(context: Context, url: String) {
    if (MMKVManager.isLoggedIn()) {
        App.appViewModel.getAppGetSessionId {
            val intent = Intent(context, WebViewDetailActivity::class.java)
            intent.putExtra("url", appendSessionId(url, it))
            intent.putExtra("title", "")
            intent.putExtra("isPermission", "YesPermission")
            context.startActivity(intent)
        }
    } else {
        val intent = Intent(context, WebViewDetailActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "")
        intent.putExtra("isPermission", "YesPermission")
        context.startActivity(intent)
    }
}

/**
 * Same flow as startWeb, but with the caller's title.
 */
fun startWeb2(context: Context, url: String, title: String) {
    if (MMKVManager.isLoggedIn()) {
        App.appViewModel.getAppGetSessionId {
            val intent = Intent(context, WebViewDetailActivity::class.java)
            intent.putExtra("url", appendSessionId(url, it))
            intent.putExtra("title", title)
            intent.putExtra("isPermission", "YesPermission")
            context.startActivity(intent)
        }
    } else {
        val intent = Intent(context, WebViewDetailActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("isPermission", "YesPermission")
        context.startActivity(intent)
    }
}

fun appendSessionId(url: String, ssid: String): String {
    // The login state is checked again here, so ssid is ignored when logged out.
    return if (MMKVManager.isLoggedIn()) {
        url + "${if (url.contains("?")) "&" else "?"}session_id=$ssid"
    } else {
        url
    }
}

/**
 * 附加 session_id 後以新任務開啟網頁
 */
fun appendSessionIdPush(url: String, context: Context) {
    var u = url

    if (MMKVManager.isLoggedIn()) {
        // The separator is added before the id is requested, and the id is added inside the
        // callback; unlike startWeb, no isPermission extra is passed.
        u += if (u.contains("?")) "&" else "?"
        App.appViewModel.getAppGetSessionId {
            val intent = Intent(context, WebViewDetailActivity::class.java)
            // NEW_TASK lets a non-activity context start the page, in both branches.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            u += "session_id=$it"
            intent.putExtra("url", u)
            intent.putExtra("title", "")
            context.startActivity(intent)
        }
    } else {
        val intent = Intent(context, WebViewDetailActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("url", u)
        intent.putExtra("title", "")
        context.startActivity(intent)
    }
}
