/*
 * Shows data.message as a toast for the "userShowAlert" call and sends no reply to the page.
 */
package com.midenix.android.web.bridge;

import android.app.Activity;

import com.midenix.android.base.App;
import com.midenix.android.utils.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

class UserShowAlertHandler extends WebViewJavascriptBridge.BaseHandler {
    public static final String NAME = "userShowAlert";

    private Activity activity;

    public UserShowAlertHandler(Activity activity) {
        this.name = NAME;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Object message, WebViewJavascriptBridge.ResponseCallback callback) {
        if (message == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(message.toString());
            JSONObject dataObj = jsonObject.optJSONObject("data");
            // A missing message shows an empty toast; a missing data object makes dataObj null and
            // throws a NullPointerException out of this method.
            String msg = dataObj.optString("message", "");
            ToastHelper.showToast(App.getAppContext(), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
