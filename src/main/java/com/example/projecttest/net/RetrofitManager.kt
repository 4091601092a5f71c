package com.example.projecttest.net

import com.midenix.android.base.App
import com.example.projecttest.utils.LogUtil
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.kc.download.net.HandleErrorInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Retrofit管理类
 */
object RetrofitManager {
    /**
     * Lazy, so App.appContext is read on first use. Cookies persist in shared preferences and are
     * shared by every client.
     */
    val cookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(App.appContext)
        )
    }
    // 超时时间（秒）
    private const val TIME_OUT_SECONDS = 10

    /**
     * The 10 MB cache in net_cache under the app cache directory; one instance, since two on the
     * same directory would corrupt it.
     */
    private val cache by lazy {
        Cache(
            File(App.appContext.cacheDir, "net_cache"), (1024 * 1024 * 10).toLong()
        )
    }

    /**
     * Each call builds a new client, all sharing the one cache. The connect timeout is 10 seconds.
     */
    private fun getClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(RequestInterceptor())
        .addInterceptor(HandleErrorInterceptor())
        .addNetworkInterceptor(HttpLogInterceptor(LogUtil.isDebug()))
        .cache(cache)
        .addInterceptor(CacheInterceptor(30))
        .connectTimeout(TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
        .cookieJar(cookieJar)
        .build()

    /**
     * A null baseUrl falls back to BASE_URL. Each call creates a new Retrofit instance and a new
     * client.
     */
    fun <T> getService(serviceClass: Class<T>, baseUrl: String? = null): T {
        return Retrofit.Builder().client(getClient())
            // Gson转换器
            .addConverterFactory(GsonConverterFactory.create())
            // 请求BASE接口地址
            .baseUrl(baseUrl ?: BASE_URL)
            .build()
            .create(serviceClass)
    }


    val BASE_URL = IpManager.getDefaultIP()
}
