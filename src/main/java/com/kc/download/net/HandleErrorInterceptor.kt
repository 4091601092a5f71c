/*
 * Turns any response with a code outside 200–299 into an IOException naming the code and reason,
 * closing the response first; successful responses pass on unchanged.
 */
package com.kc.download.net

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * HTTP 状态码非 2xx 时抛出 IOException（携带状态码和信息），由 ViewModel 的 launch 捕获后发布到 exception
 */
class HandleErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            val code = response.code
            val message = response.message
            response.close()
            // trim drops the trailing space when the reason is empty, so "HTTP 404 " becomes "HTTP
            // 404".
            throw IOException("HTTP $code $message".trim())
        }
        return response
    }
}
