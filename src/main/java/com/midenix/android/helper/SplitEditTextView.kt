package com.midenix.android.helper

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 验证码输入框：仅数字，最多 contentNumber（6）位；输满时回调 OnInputListener.onInputFinished
 */
class SplitEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    var onInputListener: OnInputListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Returning null accepts the input as typed. Input with any non-digit keeps only its
        // digits, so a paste of "12a3" becomes "123".
        val digitsOnly = InputFilter { source, start, end, _, _, _ ->
            val part = source.subSequence(start, end)
            if (part.all { it.isDigit() }) null else part.filter { it.isDigit() }
        }
        // The digit filter runs first, so the length limit counts only digits that survive.
        filters = arrayOf(digitsOnly, InputFilter.LengthFilter(CONTENT_NUMBER))
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also called from the super constructor, before onInputListener is set; it is null then.
        val listener = onInputListener ?: return
        // Fires on any change that leaves exactly 6 characters, including typing again after a
        // deletion.
        if (text != null && text.length == CONTENT_NUMBER) listener.onInputFinished(text.toString())
    }

    companion object {
        private const val CONTENT_NUMBER = 6
    }
}
