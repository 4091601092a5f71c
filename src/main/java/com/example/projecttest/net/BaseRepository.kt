/*
 * Runs a suspending API call on the IO dispatcher and returns its ApiResponse unchanged to the
 * caller.
 */
package com.example.projecttest.net

import com.midenix.android.net.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 基本仓库
 */
open class BaseRepository {
    suspend fun <T> apiCall(api: suspend () -> ApiResponse<T>): ApiResponse<T> {
        return withContext(Dispatchers.IO) {
            api()
        }
    }
}
