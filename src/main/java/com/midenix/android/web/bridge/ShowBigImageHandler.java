/*
 * Opens PhotoGalleryActivity for the "ShowBigImage" call, passing data.images as a list of links
 * and data.idx as the starting position; the page gets no reply.
 */
package com.midenix.android.web.bridge;

import android.app.Activity;
import android.content.Intent;

import com.midenix.android.web.PhotoGalleryActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShowBigImageHandler extends WebViewJavascriptBridge.BaseHandler {
    public static final String NAME = "ShowBigImage";

    private Activity activity;

    public ShowBigImageHandler(Activity activity) {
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
            // Defaults to 0, and is passed on without being checked against the size of the list.
            int idx = dataObj.optInt("idx", 0);
            ArrayList<String> pictureList = new ArrayList<>();
            JSONArray images = dataObj.optJSONArray("images");
            // With no images array the gallery still opens, with an empty list.
            if(images != null){
                for (int i = 0; i < images.length(); i++) {
                    // A bad entry throws JSONException, which is printed and stops the gallery
                    // from opening.
                    pictureList.add(images.getString(i));
                }
            }
            Intent intent =new Intent(activity, PhotoGalleryActivity.class);
            intent.putExtra(PhotoGalleryActivity.CURRENT_POSITION,idx);
            intent.putExtra(PhotoGalleryActivity.PICTURE_LINK_LIST,pictureList);
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
