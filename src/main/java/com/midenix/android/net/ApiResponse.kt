package com.midenix.android.net

/**
 * 统一应答类
 **/
data class ApiResponse<out T> (
    val result: T?,
    val code: String, val message: String
)
