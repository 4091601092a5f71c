package com.midenix.android.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * PhotoView 缩放时 ViewPager 会抛 "pointerIndex out of range"，这里吞掉该异常
 */
public class ClashViewPager extends ViewPager {

    public ClashViewPager(Context context) {
        super(context);
    }

    public ClashViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The error is swallowed and the event treated as not intercepted, so the child keeps the
        // gesture.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A swallowed error reports the event as not handled.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
