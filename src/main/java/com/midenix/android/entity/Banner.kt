/*
 * Banner image, link and title, Serializable for Intent extras.
 */
package com.midenix.android.entity

import java.io.Serializable

data class Banner(
        var imgUrl: String,
        var url: String,
        var title: String
) : Serializable
