package com.midenix.android.web;

import android.os.Handler;
import android.os.Looper;

import com.midenix.android.base.App;
import com.midenix.android.utils.ToastHelper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BGAPhotoPickerUtil {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /** 任意线程都可调用，在主线程弹出 */
    public static void showSafe(final CharSequence text) {
        // On the main thread the toast shows at once. From any other thread it is posted, because
        // ToastHelper inflates views.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.showToast(App.getAppContext(), String.valueOf(text));
        } else {
            sHandler.post(() -> ToastHelper.showToast(App.getAppContext(), String.valueOf(text)));
        }
    }

    public static void show(int resId) {
        showSafe(App.getAppContext().getString(resId));
    }

    /**
     * Lowercase hex of the MD5 of the text's UTF-8 bytes, always 32 characters.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives 0..255, so each byte prints as exactly two hex digits: -1 becomes
                // ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
