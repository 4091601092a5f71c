/*
 * Two-way message bridge between Java and the page in one WebView, active only for pages whose
 * host is the configured host or one of its subdomains. The page calls handleMessage through the
 * exposed interface; each message is either a reply, matched to a stored callback by responseId,
 * or a request routed to a handler registered by name, whose answer goes back as a message
 * carrying that callbackId. Native calls through callHandler and sendData build the same Message,
 * store any callback under a fresh cb_N id and queue it until onPageFinished injects the page-side
 * script; after that, messages are sent at once by evaluating JavaScript.
 */
package com.midenix.android.web.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

public class WebViewJavascriptBridge {

    private static final String INJECT_HOST = "bridge-host.example";
    private static final String BRIDGE_INTERFACE_NAME = "NativeJavascriptBridge";

    private static final String TAG = "JSBridge";

    private static final Gson GSON = new Gson();

    private WebView mWebView;
    private Context mContext;

    /**
     * Holds outgoing messages until the first onPageFinished with the bridge enabled, then is set
     * to null; a null queue means send at once.
     */
    private Queue<Message> mStartupMessageQueue = new LinkedList<>();

    /**
     * Callbacks for native requests waiting for a page reply, keyed by the cb_N id that went out
     * with the request.
     */
    private HashMap<String, ResponseCallback> mResponseCallbacks = new HashMap<>();
    private HashMap<String, MessageHandler> mMessageHandlers = new HashMap<>();
    /**
     * Incremented before use, so ids run cb_1, cb_2 and so on.
     */
    private long mUniqueId = 0;

    /**
     * Used for requests that carry no handler name.
     */
    private MessageHandler mHandler = new LogHandler();
    private boolean mBridgeEnable = false;

    public WebViewJavascriptBridge(WebView webView) {
        this(webView, null);
    }

    public WebViewJavascriptBridge(WebView webView, MessageHandler mHandler) {
        mWebView = webView;
        mContext = webView.getContext();
    }

    /**
     * Returns the live map, so changes made through it affect routing.
     */
    HashMap<String, MessageHandler> getAllHandlers() {
        return mMessageHandlers;
    }

    @JavascriptInterface
    public void showLog(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Called on a WebView background thread, so the work is posted to the WebView's UI thread;
     * anything arriving while the bridge is disabled is dropped.
     */
    @JavascriptInterface
    public void handleMessage(final String messageJsonStr) {
        if (!mBridgeEnable) return;
        final Message message = GSON.fromJson(messageJsonStr, Message.class);
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // Logging does not end processing; the message still goes through the reply or
                // handler lookup below.
                if(message.handlerName != null && message.handlerName.equals("Console.Log")){
                    showLog(String.valueOf(message.data));
                }
                if (!TextUtils.isEmpty(message.responseId)) {
                    ResponseCallback responseCallback = mResponseCallbacks.get(message.responseId);
                    if (responseCallback != null) {
                        responseCallback.onCallback(message.responseData);
                    }
                    // Removed even when no callback was found, so a responseId is answered at most
                    // once.
                    mResponseCallbacks.remove(message.responseId);

                } else {
                    final String handlerName = message.handlerName;
                    MessageHandler handler = mHandler;
                    if (!TextUtils.isEmpty(handlerName)) {
                        handler = mMessageHandlers.get(handlerName);
                    }
                    if (handler == null) {
                        Log.e(TAG, "no available handler for name: " + handlerName);
                        return;
                    }

                    final String callbackId = message.callbackId;

                    ResponseCallback responseCallback = null;
                    // Without a callbackId the handler gets a null callback, and the handlers here
                    // check for null before replying.
                    if (!TextUtils.isEmpty(callbackId)) {
                        responseCallback = new ResponseCallback() {
                            @Override
                            public void onCallback(Object responseData) {
                                Message responseMessage = new Message();
                                responseMessage.responseId = callbackId;
                                responseMessage.responseData = responseData;
                                queueMessage(responseMessage);
                            }
                        };
                    }
                    try {
                        // Handlers receive the full raw JSON string, not just data, and parse it
                        // themselves; their exceptions are logged, not rethrown.
                        handler.handleMessage(messageJsonStr, responseCallback);
                    } catch (Exception e) {
                        Log.d(TAG, "handler exception:" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * Returning false lets the WebView load the URL itself; the call only updates whether the
     * bridge is exposed for it.
     */
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {

        determineInjectJavascriptBridge(view, url);

        return false;

    }

    /**
     * Rechecked on each navigation, so leaving the allowed host removes the interface and stops
     * incoming messages.
     */
    public boolean determineInjectJavascriptBridge(WebView view, String url) {

        if (checkIsInjectedHost(url)) {
            mBridgeEnable = true;
            mWebView.addJavascriptInterface(this, BRIDGE_INTERFACE_NAME);
        } else {
            mBridgeEnable = false;
            mWebView.removeJavascriptInterface(BRIDGE_INTERFACE_NAME);
        }

        return mBridgeEnable;
    }

    public void onPageStarted(WebView view) {

    }

    public void onPageFinished(android.webkit.WebView view) {

        // Ignores page events from any other WebView.
        if (view != mWebView) {
            return;
        }

        if (mBridgeEnable) {

            injectWebViewJavascriptBridge();

            // The flush happens once; if the first finished page has the bridge disabled, the
            // queue keeps filling until an enabled page finishes.
            if (mStartupMessageQueue != null) {
                for (Message m : mStartupMessageQueue) { // Cycle through all our messages
                    dispatchMessage(m);
                }
                mStartupMessageQueue = null;
            }

        }
    }

    public void onReceiveError(android.webkit.WebView view) {

    }

    public void callHandler(String handlerName) {
        callHandler(handlerName, null, null);
    }

    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    public void callHandler(String handlerName, Object data, ResponseCallback callback) {
        sendData(data, callback, handlerName);
    }

    public void sendData(Object data) {
        sendData(data, null, null);
    }

    public void sendData(Object data, ResponseCallback responseCallback) {
        sendData(data, responseCallback, null);
    }

    public void registerHandler(String handlerName, MessageHandler messageHandler) {
        mMessageHandlers.put(handlerName, messageHandler);

    }

    private void sendData(Object data, ResponseCallback responseCallback, String handlerName) {
        Message message = new Message();

        if (data != null) {
            message.data = data;
        }

        if (responseCallback != null) {
            // Each callback request gets a new id; for example, the third request with a callback
            // uses cb_3.
            String callbackId = "cb_" + (++mUniqueId);
            mResponseCallbacks.put(callbackId, responseCallback);
            message.callbackId = callbackId;
        }

        if (handlerName != null) {
            message.handlerName = handlerName;
        }
        queueMessage(message);
    }

    private void queueMessage(Message message) {
        if (mStartupMessageQueue != null) {
            mStartupMessageQueue.offer(message);
        } else {
            dispatchMessage(message);
        }
    }

    /**
     * Escapes the Gson output so it fits in a single-quoted JavaScript string. Backslashes are
     * doubled first so the ones added for quotes are not doubled again. Example: data a"b gives
     * {"data":"a\"b"}, then {"data":"a\\"b"}, then {\"data\":\"a\\\"b\"}, which the JavaScript
     * literal turns back into the Gson text.
     */
    private void dispatchMessage(Message message) {
        String messageJSON = GSON.toJson(message);
        //escape special characters for json string
        messageJSON = messageJSON.replace("\\", "\\\\");
        messageJSON = messageJSON.replace("\"", "\\\"");
        messageJSON = messageJSON.replace("'", "\\'");
        messageJSON = messageJSON.replace("\n'", "\\\n'");
        messageJSON = messageJSON.replace("\r'", "\\\r'");
        messageJSON = messageJSON.replace("\f'", "\\\f'");
        messageJSON = messageJSON.replace("\u2028'", "\\u2028'");
        messageJSON = messageJSON.replace("\u2029'", "\\u2029'");

        String javascriptCommand = String.format("WebViewJavascriptBridge._handleMessageFromAndroid('%s');", messageJSON);
        Log.d(TAG, "dispatchMessage executing:" + javascriptCommand);
        WebViewJavascriptBridge.executeJsOnWebView(mWebView, javascriptCommand);
    }

    /**
     * Serialized by Gson, which leaves out null fields by default, so a message carries only the
     * fields that were set.
     */
    private static class Message {
        public Object data;
        public String callbackId;
        public String responseId;
        public Object responseData;
        public String handlerName;
    }

    public interface MessageHandler {
        String TAG = "MessageHandler";

        void handleMessage(Object message, ResponseCallback responseCallback);
    }

    public interface ResponseCallback {
        void onCallback(Object responseData);
    }

    public static abstract class BaseHandler implements MessageHandler {

        public String name;

        /**
         * Returns the name each subclass assigns in its constructor.
         */
        public final String uniqueName() {
            return name;
        }

        /**
         * Replies with a Status object, which reaches the page as {"status":...} after Gson
         * serialization; a null callback is skipped.
         */
        protected void notifyStatus(ResponseCallback callback, String status) {
            if (callback != null) {
                Status responseStatus = new Status();
                responseStatus.status = status;
                callback.onCallback(responseStatus);
            }
        }

        public abstract void handleMessage(Object message, ResponseCallback responseCallback);
    }

    static class Error {
        final static int ERROR_NO_HANDLER = 1;
        final static int ERROR_INVALID_PARAM = 2;
        public int errCode;
        public String message;
    }

    static class Status {
        public final static String STATUS_SUCCESS = "success";
        public final static String STATUS_FAILURE = "failure";
        public final static String STATUS_CANCEL = "cancel";
        public String status;
    }

    /**
     * execute on the main thread
     */
    public static void executeJsOnWebView(final WebView webView, final String js) {
        // Runs at once on the main thread and otherwise posts to the WebView; the script's result
        // is ignored.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(js, null);
        } else {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript(js, null);
                }
            });
        }
    }

    /**
     * The asset is Base64-encoded so its text cannot break the quoted JavaScript string; the page
     * decodes it with atob and adds it to head as a script element. Errors are only logged, and
     * onPageFinished still flushes the queue.
     */
    private void injectWebViewJavascriptBridge() {
        try {
            InputStream is = mContext.getAssets().open("WebViewJavascriptBridge.js");
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String js = "(function() {var parent = document.getElementsByTagName('head').item(0);var script = document.createElement('script');script.type = 'text/javascript';script.innerHTML = window.atob('" + Base64.encodeToString(buffer, Base64.NO_WRAP) + "');parent.appendChild(script)})()";

            executeJsOnWebView(mWebView, js);
        } catch (Exception e) {
            Log.e(TAG, "inject WebViewJavascriptBridge error!");
        }
    }

    /**
     * Lower-cases the host and accepts an exact match or a subdomain; the leading dot means a host
     * that only ends with the same letters, with no dot before them, does not match. A null URL or
     * one without a host returns false.
     */
    public static final boolean checkIsInjectedHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals(INJECT_HOST) || host.endsWith("." + INJECT_HOST);
    }

}
