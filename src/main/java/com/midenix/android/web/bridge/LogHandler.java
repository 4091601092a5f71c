/*
 * Fallback handler for a bridge message whose handler name has no registration. It logs the
 * missing name and, when a callback is given, replies with an error carrying ERROR_NO_HANDLER.
 */
package com.midenix.android.web.bridge;

import android.util.Log;

class LogHandler extends WebViewJavascriptBridge.BaseHandler {

    private String mMissedHandlerName;

    public LogHandler() {
        name = "Default";
    }

    /**
     * Set this before handleMessage runs, otherwise the log line and the error text end with null.
     */
    public void setMissedHandlerName(String handlerName) {
        mMissedHandlerName = handlerName;
    }

    @Override
    public void handleMessage(Object data, WebViewJavascriptBridge.ResponseCallback callback) {
        Log.e("MessageHandler", "no handler implementation for " + mMissedHandlerName);
        if (callback != null) {
            WebViewJavascriptBridge.Error error = new WebViewJavascriptBridge.Error();
            error.errCode = WebViewJavascriptBridge.Error.ERROR_NO_HANDLER;
            error.message = "no handler implementation for " + mMissedHandlerName;
            callback.onCallback(error);
        }
    }
}
