/*
 * Turns touches on an ImageView into two callbacks: a confirmed single tap, reported as fractions
 * of the view's size, and a long press. The constructor installs itself as the view's touch
 * listener, so the gesture detector sees every event. Either listener may be set later or left
 * null.
 */
package com.midenix.android.web.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 接上单击和长按（不做缩放）
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;
    private View.OnLongClickListener mLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    // Clamping to 1 avoids dividing by zero before layout. For example, a tap at
                    // x=150 on a 300 px wide view reports 0.5.
                    float w = Math.max(mImageView.getWidth(), 1);
                    float h = Math.max(mImageView.getHeight(), 1);
                    mPhotoTapListener.onPhotoTap(mImageView, e.getX() / w, e.getY() / h);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }
        });
        // Replaces any touch listener the view already had.
        imageView.setOnTouchListener(this);
    }

    /**
     * Only redraws the view; no matrix or scale is kept.
     */
    public void update() {
        mImageView.invalidate();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }
}
