/*
 * Swaps each outgoing request's headers for a fresh getHeaders map, so token, version and signKey
 * are recomputed per request.
 */
package com.example.projecttest.net

import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .headers(getHeaders().toHeaders())
            .build()
        return chain.proceed(request)
    }

}
