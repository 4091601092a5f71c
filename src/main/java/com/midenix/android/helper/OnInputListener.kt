/*
 * Subclasses must implement onInputFinished; onInputChanged is final and does nothing.
 */
package com.midenix.android.helper

abstract class OnInputListener {
    abstract fun onInputFinished(content: String)
    fun onInputChanged(text: String) {}
}
