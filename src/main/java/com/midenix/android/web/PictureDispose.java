package com.midenix.android.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步下载网络图片
 */
public class PictureDispose {

    private static final PictureDispose instance = new PictureDispose();

    private final OkHttpClient client = new OkHttpClient();

    private PictureDispose() {
    }

    public static PictureDispose getInstance() {
        return instance;
    }

    /** 失败返回 null */
    public Bitmap returnBitmap(String url) {
        // Blocks on the network, so it must not run on the main thread.
        try {
            // A malformed URL throws here and also ends as null.
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                // Null as well when the bytes are not a decodable image; the response is closed
                // after decoding.
                return BitmapFactory.decodeStream(response.body().byteStream());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
