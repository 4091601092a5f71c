package com.midenix.android.web.photoview;

import android.widget.ImageView;

/**
 * For a tap inside the view both values fall between 0 and 1.
 */
public interface OnPhotoTapListener {

    /**
     * @param x 点击位置占图片宽度的比例
     * @param y 点击位置占图片高度的比例
     */
    void onPhotoTap(ImageView view, float x, float y);
}
