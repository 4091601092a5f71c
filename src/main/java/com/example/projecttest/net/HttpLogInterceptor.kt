/*
 * Logs each OkHttp call once its response arrives, then returns it unchanged: with debug true,
 * method, URL and status code, then the body, both printed only if LogUtil's flag is also on.
 */
package com.example.projecttest.net

import com.example.projecttest.utils.LogUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络日志：调试时记录请求方法、地址、状态码和响应体，响应原样返回
 */
class HttpLogInterceptor(private val debug: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (debug) {
            LogUtil.d("${request.method} ${request.url} -> ${response.code}")
            // peekBody leaves the body unread for the caller.
            LogUtil.d(response.peekBody(MAX_LOG_BODY).string())
        }
        return response
    }

    companion object {
        /**
         * 1024 × 1024 = 1,048,576 bytes; a longer body is logged only up to this many bytes.
         */
        private const val MAX_LOG_BODY = 1024L * 1024L
    }
}
