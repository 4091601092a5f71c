package com.midenix.android.web.bridge;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

public class LogicHandlers {
    public static final String TAG = "LogicHandlers";

    public static OrderPayHandler orderPayHandler ;
    public static PushWithDetailsHandler pushWithDetailsHandler;
    public static OpenNativeMapHandler openNativeMapHandler;

    public static void install(WebViewJavascriptBridge bridge, final Activity activity) {
        bridge.registerHandler("PushWithDetails", pushWithDetailsHandler = new PushWithDetailsHandler(activity));
        bridge.registerHandler("ShowBigImage", new ShowBigImageHandler(activity));
        bridge.registerHandler(PushUrlHandler.NAME, new PushUrlHandler(activity));
        bridge.registerHandler("userShowAlert", new UserShowAlertHandler(activity));
        bridge.registerHandler(OrderPayHandler.NAME, orderPayHandler = new OrderPayHandler(activity));
        bridge.registerHandler(OpenNativeMapHandler.NAME, openNativeMapHandler = new OpenNativeMapHandler(activity));


        registerEventBusy();
    }

    static void registerEventBusy(){

        EventBus.getDefault().register(orderPayHandler);
        EventBus.getDefault().register(pushWithDetailsHandler);

    }

    public static void uninstall(){

        EventBus.getDefault().unregister(orderPayHandler);
        EventBus.getDefault().unregister(pushWithDetailsHandler);
    }
}
