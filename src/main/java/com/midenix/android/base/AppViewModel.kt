package com.midenix.android.base

import androidx.lifecycle.MutableLiveData
import com.example.projecttest.net.NetRepository
import com.midenix.android.common.getRequestBody
import com.midenix.android.common.handlerRequest
import com.midenix.android.common.launch
import com.midenix.android.entity.UrlConfig

/**
 * App-wide state held by BaseApp's store: the URL config, the unread message count and the
 * session id lookup used before opening web pages.
 */
class AppViewModel : BaseViewModel() {

    val urlConfigListLiveData = MutableLiveData<UrlConfig>()

    val unreadNumLiveData = MutableLiveData<Int>()

    override fun start() {
    }

    fun getUrlConfig() {
        launch({
            // Built from an empty map, so this call sends no parameters of its own.
            val response = NetRepository.getUrlConfig(mutableMapOf<String, Any>().getRequestBody())
            handlerRequest(response, {
                // !! throws when the answer holds no result, and the LiveData is then left
                // unchanged.
                urlConfigListLiveData.value = it.result!!
            })
        })
    }

    /**
     * block receives the session id of the logged-in user's session.
     */
    fun getAppGetSessionId(block: (String) -> Unit) {
        launch({
            val response = NetRepository.appGetSessionId(mutableMapOf<String, Any>().getRequestBody())
            handlerRequest(response, {
                // block is never called with a null result; !! throws before it runs.
                block(it.result!!.session_id)
            })
        })
    }

    fun getUnreadNum() {
        launch({
            val response = NetRepository.unreadNumMessage(mutableMapOf<String, Any>().getRequestBody())
            handlerRequest(response, {
                // Unlike the other calls, a missing count becomes 0 instead of throwing.
                unreadNumLiveData.value = it.result ?: 0
            })
        })
    }
}
