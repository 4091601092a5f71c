/*
 * Holds one string list per category: all, air, hotel, train and car.
 */
package com.midenix.android.entity

data class ProxyItem(
        var all: List<String>,
        var air: List<String>,
        var hotel: List<String>,
        var train: List<String>,
        var car: List<String>
)
