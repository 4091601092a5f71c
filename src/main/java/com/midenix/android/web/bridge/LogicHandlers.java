/*
 * Wires the page's native handlers into one bridge and into the default EventBus. install
 * registers six handlers by name, keeps three of them in static fields, then registers the pay and
 * details handlers with EventBus so they can receive events. uninstall unregisters the given
 * bridge's pair and clears the statics only while they still point at that bridge's handlers.
 * Because the statics hold the instances from the latest install, install and uninstall are meant
 * to be paired per bridge.
 */
package com.midenix.android.web.bridge;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

public class LogicHandlers {
    public static final String TAG = "LogicHandlers";

    public static OrderPayHandler orderPayHandler ;
    public static PushWithDetailsHandler pushWithDetailsHandler;
    public static OpenNativeMapHandler openNativeMapHandler;

    public static void install(WebViewJavascriptBridge bridge, final Activity activity) {
        bridge.registerHandler(PushWithDetailsHandler.NAME, pushWithDetailsHandler = new PushWithDetailsHandler(activity));
        bridge.registerHandler(ShowBigImageHandler.NAME, new ShowBigImageHandler(activity));
        bridge.registerHandler(PushUrlHandler.NAME, new PushUrlHandler(activity));
        bridge.registerHandler(UserShowAlertHandler.NAME, new UserShowAlertHandler(activity));
        bridge.registerHandler(OrderPayHandler.NAME, orderPayHandler = new OrderPayHandler(activity));
        bridge.registerHandler(OpenNativeMapHandler.NAME, openNativeMapHandler = new OpenNativeMapHandler(activity));


        // Reads the static fields, so it has to run after the assignments above.
        registerEventBus();
    }

    static void registerEventBus(){

        EventBus.getDefault().register(orderPayHandler);
        EventBus.getDefault().register(pushWithDetailsHandler);

    }

    /**
     * Unregisters the handlers this bridge was installed with, so another page's stay registered;
     * the static fields are cleared when they still hold this bridge's handlers.
     */
    public static void uninstall(WebViewJavascriptBridge bridge){

        EventBus.getDefault().unregister(bridge.getAllHandlers().get(OrderPayHandler.NAME));
        EventBus.getDefault().unregister(bridge.getAllHandlers().get(PushWithDetailsHandler.NAME));
        // Comparing against the static field shows whether a later install has replaced it. If it
        // has, the newer bridge's references are left in place.
        if (bridge.getAllHandlers().get(OrderPayHandler.NAME) == orderPayHandler) {
            orderPayHandler = null;
            pushWithDetailsHandler = null;
            openNativeMapHandler = null;
        }
    }
}
