/*
 * Plain data holder for one message record; every field is non-null, and its times are kept as
 * strings rather than parsed dates.
 */
package com.midenix.android.entity

data class MessageList(
    var id: Int,
    var accountId: String,
    var accountName: String,
    var cid: String,
    var msgContent: String,
    var msgType: String,
    var orderNo: String,
    var createTime: String,
    var updateTime: String,
    var received: Boolean,
    var detailUrl: String
)
