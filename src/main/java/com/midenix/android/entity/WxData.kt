/*
 * Holds a user's open ID, nickname and image string, all mutable.
 */
package com.midenix.android.entity

data class WxData(var openId: String, var nickname: String, var img: String)
