package com.midenix.android.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.midenix.android.databinding.ToastBinding

object ToastHelper {

    /**
     * 使用自定义布局 R.layout.toast 显示短时提示
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun showToast(context: Context, text: String?) {
        val binding = ToastBinding.inflate(LayoutInflater.from(context))
        binding.textView1.text = text
        // The layout is inflated from the caller's context, so it takes the caller's theme. The
        // toast itself only holds the application context.
        val toast = Toast(context.applicationContext)
        toast.duration = Toast.LENGTH_SHORT
        // A custom toast view is only possible through the deprecated setView.
        toast.view = binding.root
        toast.show()
    }
}
