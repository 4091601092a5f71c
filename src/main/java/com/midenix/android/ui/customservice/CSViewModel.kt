/*
 * Fetches the customer service phone list: getServerTel builds a request body from an empty
 * parameter map, hands NetRepository's call to handlerRequest inside launch, and passes the
 * successful result to the caller's callback; start does nothing.
 */
package com.midenix.android.ui.customservice

import com.midenix.android.base.BaseViewModel
import com.midenix.android.common.getRequestBody
import com.midenix.android.common.handlerRequest
import com.midenix.android.common.launch
import com.midenix.android.entity.CustomS
import com.example.projecttest.net.NetRepository

class CSViewModel: BaseViewModel() {
    override fun start() {
    }

    /**
     * success defaults to an empty lambda, so a caller may omit it and the result is then
     * discarded.
     */
    fun getServerTel(success: (mobiles: List<CustomS>) -> Unit = {}) {
        val dataMap =  mutableMapOf<String, Any>()

        launch {
            val requestBody = dataMap.getRequestBody()
            handlerRequest(NetRepository.getServerTel(requestBody),
                successBlock = {
                    success(it.result!!)
                })
        }
    }

}
