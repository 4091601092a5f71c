/*
 * Serializable pair of a name and an Int picId, so instances can go through Java serialization.
 */
package com.midenix.android.entity

import java.io.Serializable

data class PersonModel(var name:String,var picId:Int) : Serializable
