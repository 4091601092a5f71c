/*
 * Data class with one mutable name; equals, hashCode and copy all use it.
 */
package com.midenix.android.entity

data class TestModel(var name: String)
