/*
 * Wraps a single mutable session_id string in a data class.
 */
package com.midenix.android.entity

data class SessionId(
    var session_id: String
)
