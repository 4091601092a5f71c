/*
 * Groups a mutable list of MessageList entries with two Boolean flags, hasPre and hasNext.
 */
package com.midenix.android.entity

data class Message(
    var hasPre: Boolean,
    var hasNext: Boolean,
    var items: MutableList<MessageList>
)
