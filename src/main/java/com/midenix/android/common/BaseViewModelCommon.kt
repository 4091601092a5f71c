/*
 * Wraps BaseViewModel work in viewModelScope coroutines, publishing any caught Exception to
 * exception before catchBlock runs, and routes an ApiResponse by its code: "200" or "00000" go to
 * successBlock, anything else to codeBlock then errorBlock, with errorResponse set when errorBlock
 * returns false.
 */
package com.midenix.android.common

import androidx.lifecycle.viewModelScope
import com.midenix.android.base.BaseViewModel
import com.midenix.android.net.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

fun BaseViewModel.launch(
    tryBlock: suspend CoroutineScope.() -> Unit,
    catchBlock: suspend CoroutineScope.() -> Unit = {},
    finallyBlock: suspend CoroutineScope.() -> Unit = {}
) {
    viewModelScope.launch {
        try {
            tryBlock()
        } catch (e: Exception) {
            // Stored before catchBlock runs, so the catch handler can already read it;
            // finallyBlock runs after both, even if catchBlock throws.
            exception.value = e
            catchBlock()
        } finally {
            finallyBlock()
        }
    }
}

/**
 * The trailing-lambda form launch { … }: the lambda is the tryBlock.
 */
fun BaseViewModel.launch(tryBlock: suspend CoroutineScope.() -> Unit) = launch(tryBlock, {}, {})

suspend fun <T> BaseViewModel.handlerRequest(
    response: ApiResponse<T>,
    successBlock: suspend CoroutineScope.(ApiResponse<T>) -> Unit = {},
    errorBlock: suspend CoroutineScope.(ApiResponse<T>) -> Boolean = {false},
    codeBlock: suspend CoroutineScope.(String) -> Unit = {}
) {
    coroutineScope {
        when (response.code) {
            "200" ->  successBlock(response)
            "00000" -> successBlock(response)
            else -> {
                // codeBlock gets the raw code before errorBlock decides.
                codeBlock(response.code)
                // Only show default error if errorBlock didn't handle it
                if (!errorBlock(response)) {
                    errorResponse.value = response.message
                }
            }
        }
    }
}
