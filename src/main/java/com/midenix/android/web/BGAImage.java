package com.midenix.android.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

/**
 * 后台下载图片（http(s) 或 file://），在主线程回调
 */
public class BGAImage {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void download(final String url, final BGAImageLoader.DownloadDelegate delegate) {
        new Thread(() -> {
            Bitmap bitmap;
            if (url.startsWith("file://")) {
                bitmap = BitmapFactory.decodeFile(url.substring("file://".length()));
            } else {
                bitmap = PictureDispose.getInstance().returnBitmap(url);
            }
            final Bitmap result = bitmap;
            sHandler.post(() -> {
                // A null bitmap from a failed decode or download reports failure. Both outcomes
                // are delivered on the main thread.
                if (result != null) {
                    delegate.onSuccess(url, result);
                } else {
                    delegate.onFailed(url);
                }
            });
        }).start();
    }
}
