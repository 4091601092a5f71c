/*
 * Sends paged message-list and mark-as-read requests through NetRepository, each as a JSON body
 * built from a map. List results go to messageListLiveData for observers. A read call's block runs
 * the caller's callback and then refreshes the app-wide unread count.
 */
package com.midenix.android.ui.message

import androidx.lifecycle.MutableLiveData
import com.midenix.android.base.App
import com.midenix.android.base.BaseViewModel
import com.midenix.android.common.getRequestBody
import com.midenix.android.common.handlerRequest
import com.midenix.android.common.launch
import com.midenix.android.entity.Message
import com.example.projecttest.net.NetRepository

class MessageViewModel : BaseViewModel() {


    fun messageList(page: Int) {
        val map = mutableMapOf<String, Any>()
        map["pageIndex"] = page
        // Page size is fixed at 15, so the caller chooses only the page index.
        map["pageSize"] = 15
        launch({
            val jsonBody = map.getRequestBody()
            val response = NetRepository.messageList(jsonBody)
            handlerRequest(response, {
                messageListLiveData.value = it.result!!
            })
        })
    }

    val messageListLiveData = MutableLiveData<Message>()
    fun messageRead(messageIds: List<Long>, type: Int, successBlock: () -> Unit = {}) {
        val map = mutableMapOf<String, Any>()
        map["meesageIds"] = messageIds
        map["type"] = type
        launch({
            val jsonBody = map.getRequestBody()
            val response = NetRepository.messageRead(jsonBody)
            handlerRequest(response, {
                // The caller's block runs first, then the shared app view model is asked to reload
                // the unread count.
                successBlock()
                App.appViewModel.getUnreadNum()
            })
        })
    }


    override fun start() {

    }

}
