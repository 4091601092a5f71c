/*
 * Opens a page URL sent by the web content in a new WebViewDetailActivity, passing it as the url
 * extra.
 */
package com.midenix.android.web.bridge;

import android.app.Activity;
import android.content.Intent;

import com.midenix.android.web.WebViewDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

class PushUrlHandler extends WebViewJavascriptBridge.BaseHandler {

    public static final String NAME = "pushUrl";
    private Activity activity;

    public PushUrlHandler(Activity activity) {
        name = NAME;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Object data, WebViewJavascriptBridge.ResponseCallback callback) {
        // Null data, a missing data object or bad JSON returns before any activity starts.
        if (data == null)
            return;
        try {
            JSONObject opt = new JSONObject(data.toString());
            JSONObject d = opt.optJSONObject("data");
            if (d == null)
                return;
            // A data object without url still starts the activity, with an empty string as the
            // extra. The callback is never answered.
            String url = d.optString("url", "");
            Intent intent = new Intent(activity, WebViewDetailActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
