/*
 * Opens a place in one of three map apps through each app's own URI scheme. The address is
 * URI-encoded and the app's package name is passed as the source. open pins the intent to the map
 * app's package, so when that app is missing the start fails and a toast names it instead.
 */
package com.midenix.android.web.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.midenix.android.utils.ToastHelper;

/**
 * 调起第三方地图 App 标注位置
 */
public class LocationUtil {

    public static void openBaidu(Context context, String address, double lat, double lng) {
        // Coordinates are appended as plain doubles, e.g. 31.2,121.4. The same encoded address
        // fills both the title and content fields.
        String uri = "baidumap://map/marker?location=" + lat + "," + lng
                + "&title=" + Uri.encode(address)
                + "&content=" + Uri.encode(address)
                + "&src=" + Uri.encode("andr." + context.getPackageName());
        open(context, uri, "com.baidu.BaiduMap", "百度");
    }

    public static void openGaode(Context context, String address, double lat, double lng) {
        String uri = "androidamap://viewMap?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&poiname=" + Uri.encode(address)
                + "&lat=" + lat + "&lon=" + lng + "&dev=0";
        open(context, uri, "com.autonavi.minimap", "高德");
    }

    /**
     * Unlike the other two methods, the address comes after the coordinates here.
     */
    public static void openTencent(Context context, double lat, double lng, String address) {
        String uri = "qqmap://map/marker?marker=coord:" + lat + "," + lng
                + ";title:" + Uri.encode(address) + ";addr:" + Uri.encode(address)
                + "&referer=" + Uri.encode(context.getPackageName());
        open(context, uri, "com.tencent.map", "腾讯");
    }

    private static void open(Context context, String uri, String pkg, String name) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // With the package fixed, no other handler or chooser can take the intent, so a missing
        // app surfaces as ActivityNotFoundException.
        intent.setPackage(pkg);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The toast reads "not installed" followed by the given app name and "map".
            ToastHelper.showToast(context, "未安装" + name + "地图");
        }
    }
}
