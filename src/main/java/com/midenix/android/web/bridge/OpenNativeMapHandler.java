/*
 * Handles the openNativeMap message by reading a place title and coordinates from the payload's
 * data object and showing a map picker. The chosen map type opens that location in an external map
 * app through LocationUtil. Null data, a missing data object or bad JSON ends the call silently.
 * The callback is never answered.
 */
package com.midenix.android.web.bridge;

import android.app.Activity;

import com.midenix.android.web.ui.LocationUtil;
import com.midenix.android.web.ui.pop.SelectMapTypeView;

import org.json.JSONException;
import org.json.JSONObject;

class OpenNativeMapHandler extends WebViewJavascriptBridge.BaseHandler {

    public static final String NAME = "openNativeMap";
    private Activity activity;
    public OpenNativeMapHandler(Activity activity) {
        name = NAME;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Object data, WebViewJavascriptBridge.ResponseCallback callback) {
        if (data == null)
            return;
        try {
            JSONObject opt = new JSONObject(data.toString());
            JSONObject d = opt.optJSONObject("data");
            if (d == null)
                return;
            // Absent fields fall back to an empty title and coordinates of 0. A payload without
            // latitude therefore opens the map at latitude 0 instead of failing.
            final String address = d.optString("coortitle", "");
            final double latitude = d.optDouble("latitude", 0);
            final double longitude = d.optDouble("longitude", 0);

           SelectMapTypeView select =  SelectMapTypeView.create(activity, new SelectMapTypeView.OnAttachListener() {
                @Override
                public void onSelect(int type) {

                    // Any type other than 1, 2 or 3 does nothing. The third helper takes the
                    // coordinates before the address, unlike the other two.
                    if(type == 1){
                        //百度地图
                        LocationUtil.openBaidu(activity,address,latitude,longitude);
                    }else if(type == 2){
                        //高德地图
                        LocationUtil.openGaode(activity,address,latitude,longitude);
                    }else if(type == 3){
                        //腾讯地图
                        LocationUtil.openTencent(activity,latitude,longitude,address);
                    }
                }
            });
           if(!select.isShow()){
               select.show();
           }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
