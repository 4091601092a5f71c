/*
 * Plain data holder of three strings, icon, name and url, with generated equals, hashCode and
 * copy.
 */
package com.midenix.android.entity

data class Personal(var icon:String,var name:String, var url:String)
