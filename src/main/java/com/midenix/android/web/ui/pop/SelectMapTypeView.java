/*
 * Shows a dialog pinned to the bottom of the screen with three map buttons and a cancel button.
 * Each map button closes the dialog and then reports a type code to the listener. Cancel only
 * closes it. create builds the dialog, and callers show it and can check isShow to avoid opening
 * it twice.
 */
package com.midenix.android.web.ui.pop;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.midenix.android.databinding.PopBottomSelectMapTypeBinding;

/**
 * 底部弹出：选择百度 / 高德 / 腾讯地图
 */
public class SelectMapTypeView {

    public interface OnAttachListener {
        /** 1 百度，2 高德，3 腾讯 */
        void onSelect(int type);
    }

    private final Dialog dialog;

    private SelectMapTypeView(Activity activity, final OnAttachListener listener) {
        PopBottomSelectMapTypeBinding binding = PopBottomSelectMapTypeBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        // The no-title feature has to be requested before setContentView; the framework rejects it
        // afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show. Bottom gravity with
            // match-parent width makes it a full-width bottom sheet.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.btnBaidu.setOnClickListener(v -> select(listener, 1));
        binding.btnGaode.setOnClickListener(v -> select(listener, 2));
        binding.btnTengxun.setOnClickListener(v -> select(listener, 3));
        // Cancel sends nothing to the listener.
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    public static SelectMapTypeView create(Activity activity, OnAttachListener listener) {
        return new SelectMapTypeView(activity, listener);
    }

    /**
     * The dialog is closed before the callback runs. A null listener makes every button behave
     * like cancel.
     */
    private void select(OnAttachListener listener, int type) {
        dialog.dismiss();
        if (listener != null) {
            listener.onSelect(type);
        }
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }
}
