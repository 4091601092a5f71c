package com.midenix.android.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.midenix.android.web.bridge.WebViewJavascriptBridge;

import org.json.JSONObject;

import java.util.Map;

/**
 * 支付宝支付：后台调起 PayTask，结果以 JSON 回给网页
 */
public class AliPayOwner {

    private static final AliPayOwner instance = new AliPayOwner();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private AliPayOwner() {
    }

    public static AliPayOwner getInstance() {
        return instance;
    }

    public void toPay(final Activity activity, final String orderString, final WebViewJavascriptBridge.ResponseCallback callback) {
        // payV2 blocks until the payment flow ends, so it runs on its own thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderString, true);
            final String json = new JSONObject(result).toString();
            // The result goes back to the bridge on the main thread. With a null callback the
            // result is dropped.
            mHandler.post(() -> {
                if (callback != null) {
                    callback.onCallback(json);
                }
            });
        }).start();
    }
}
