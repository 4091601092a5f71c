package com.midenix.android.web;

import android.graphics.Bitmap;

public class BGAImageLoader {

    /**
     * When used by BGAImage.download, exactly one of these is called, on the main thread.
     */
    public interface DownloadDelegate {
        void onSuccess(String url, Bitmap bitmap);

        void onFailed(String url);
    }
}
