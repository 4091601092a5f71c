/*
 * A Serializable home menu entry holding a name and integer picId.
 */
package com.midenix.android.entity

import java.io.Serializable

data class HomeMenu(var name: String, var picId: Int): Serializable
