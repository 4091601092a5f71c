/*
 * Pairs a name and phone number with a ProxyItem.
 */
package com.midenix.android.entity

data class CustomS(
    var name: String,
    var tel: String,
    var proxyItem: ProxyItem
)
