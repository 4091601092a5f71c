/*
 * Implements the Api interface as a singleton that forwards every call to one of two
 * Retrofit-created Api proxies, wrapping each in apiCall inherited from BaseRepository. Account
 * login, session ID, user-name check and SMS calls go to the default service. Order, message,
 * product, service-number, advertisement, URL-config, binding and unread-count calls go to the
 * data-interaction service.
 */
package com.example.projecttest.net

import com.midenix.android.entity.Banner
import com.midenix.android.entity.CustomS
import com.midenix.android.entity.HomeOrder
import com.midenix.android.entity.Message
import com.midenix.android.entity.ProductPermission
import com.midenix.android.entity.SessionId
import com.midenix.android.entity.UrlConfig
import com.midenix.android.entity.User
import com.midenix.android.net.ApiResponse
import okhttp3.RequestBody

/**
 * 网络请求仓库 实现方式
 *
 */
object NetRepository : BaseRepository(), Api {

    /**
     * Built on first access with RetrofitManager's default base address.
     */
    private val service: Api by lazy {
        RetrofitManager.getService(Api::class.java)
    }

    /**
     * Built once, on first access, against the address IpManager returns at that moment. Because
     * lazy caches the proxy, a later change to that address is not picked up here.
     */
    private val serviceDATA: Api by lazy {
        RetrofitManager.getService(Api::class.java, IpManager.getDataInteractiveIP())
    }

    override suspend fun accountLogin(requestBody: RequestBody): ApiResponse<User?> {
        return apiCall { service.accountLogin(requestBody) }
    }

    override suspend fun appGetSessionId(requestBody: RequestBody): ApiResponse<SessionId> {
        return apiCall { service.appGetSessionId(requestBody) }
    }

    override suspend fun checkUserName(acctel: String, sourceCode: String): ApiResponse<Boolean?> {
        return apiCall { service.checkUserName(acctel, sourceCode) }
    }

    override suspend fun sendSmsPass(hashMap: HashMap<String, Any>): ApiResponse<Any?> {
        return apiCall { service.sendSmsPass(hashMap) }
    }


    /**
     * From here on, calls use serviceDATA rather than service, so moving a method between the two
     * changes which host it reaches.
     */
    override suspend fun getAccOrder(requestBody: RequestBody): ApiResponse<List<HomeOrder>> {
        return apiCall { serviceDATA.getAccOrder(requestBody) }
    }

    override suspend fun messageList(requestBody: RequestBody): ApiResponse<Message> {
        return apiCall { serviceDATA.messageList(requestBody) }
    }

    override suspend fun messageRead(requestBody: RequestBody): ApiResponse<Boolean> {
        return apiCall { serviceDATA.messageRead(requestBody) }
    }



    override suspend fun getProduct(requestBody: RequestBody): ApiResponse<ProductPermission> {
        return apiCall { serviceDATA.getProduct(requestBody) }
    }

    override suspend fun getServerTel(requestBody: RequestBody): ApiResponse<List<CustomS>> {
        return apiCall { serviceDATA.getServerTel(requestBody) }
    }

    override suspend fun getAdvertiseList(requestBody: RequestBody): ApiResponse<List<Banner>> {
        return apiCall { serviceDATA.getAdvertiseList(requestBody) }
    }

    override suspend fun getUrlConfig(requestBody: RequestBody): ApiResponse<UrlConfig> {
        return apiCall { serviceDATA.getUrlConfig(requestBody) }
    }

    override suspend fun binding(map: HashMap<String, Any>): ApiResponse<User?> {
        return apiCall { serviceDATA.binding(map) }
    }

    override suspend fun unreadNumMessage(requestBody: RequestBody): ApiResponse<Int> {
        return apiCall { serviceDATA.unreadNumMessage(requestBody) }
    }

}
