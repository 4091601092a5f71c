/*
 * Adjusts OkHttp requests and responses for caching based on network availability, which
 * NetworkUtil checks against the app context before and after the call proceeds.
 */
package com.example.projecttest.net

import com.midenix.android.base.App
import com.midenix.android.utils.NetworkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 缓存拦截器
 * @param day 缓存天数
 */
class CacheInterceptor(private var day: Int = 7) : Interceptor {
    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // When offline, the request is rebuilt with FORCE_CACHE, so OkHttp answers from its cache
        // only.
        if (!NetworkUtil.isNetworkAvailable(App.appContext)) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        val originalResponse = chain.proceed(request)
        // Availability is checked again here, so a network drop during the call selects the
        // offline branch.
        return if (!NetworkUtil.isNetworkAvailable(App.appContext)) {
            /** 无网络时 设置缓存超时时间1个小时  */
            val maxAge = 60 * 60
            originalResponse.newBuilder()
                .removeHeader("Pragma") // 清除头信息，因为服务器如果不支持，会返回一些干扰信息，不清除下面无法生效
                .header("Cache-Control", "public, max-age=$maxAge")
                .build()
        } else {
            /** 有网络时，设置过期容忍时间为day天  */
            val maxStale = 60 * 60 * 24 * day
            // maxStale, set just above, is 86400 * day seconds; with the default day of 7 that is
            // 604800 seconds.
            originalResponse.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                .build()
        }
    }
}
