/*
 * Loads home-screen data from the network: banners, order records and product permissions. Each
 * call builds a request map, turns it into a body with getRequestBody, sends it through
 * NetRepository inside launch, and passes the response to handlerRequest. Banners are published to
 * a LiveData for observers, while orders and permissions go to callbacks supplied by the caller.
 */
package com.midenix.android.ui.home

import androidx.lifecycle.MutableLiveData
import com.midenix.android.base.BaseViewModel
import com.midenix.android.common.getRequestBody
import com.midenix.android.common.handlerRequest
import com.midenix.android.common.launch
import com.midenix.android.entity.Banner
import com.midenix.android.entity.HomeOrder
import com.midenix.android.entity.ProductPermission
import com.midenix.android.utils.Utils
import com.example.projecttest.net.NetRepository

class HomeViewModel : BaseViewModel() {

    /**
     * Holds the latest banner list; getAdvertiseList is the only method here that writes it.
     */
    val bannerListLiveData = MutableLiveData<List<Banner>>()

    /**
     * 获取广告
     */
    fun getAdvertiseList() {
        // Stays empty, so the banner request carries no parameters.
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        launch {
            val requestBody = dataMap.getRequestBody()
            val response = NetRepository.getAdvertiseList(requestBody)
            handlerRequest(response, {
                bannerListLiveData.value = it.result
            })
        }
    }

    /**
     * 订单查询
     */
    fun getAccOrder(successResult: (List<HomeOrder>) -> Unit = {}) {
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        // The order query is the only request here that sends a field, the app version name.
        dataMap["app-version"] = Utils.appVersionName

        launch {
            val requestBody = dataMap.getRequestBody()
            val response = NetRepository.getAccOrder(requestBody)
            handlerRequest(response, {
                successResult.invoke(it.result!!)
            })
        }
    }

    /**
     * 查询所有产品权限
     */
    fun getProductPermission(successResult: (ProductPermission) -> Unit = {}) {
        val dataMap: MutableMap<String, Any> = mutableMapOf()

        launch {
            val requestBody = dataMap.getRequestBody()
            val response = NetRepository.getProduct(requestBody)
            handlerRequest(response, {
                successResult.invoke(it.result!!)
            })
        }
    }


    override fun start() {
    }
}
