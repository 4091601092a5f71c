package com.midenix.android.web;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseAc extends AppCompatActivity {

    /**
     * The content view is set before initViews so views can be found, and initViews runs before
     * initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        initViews();
        initData();
    }

    protected abstract int getContentViewId();

    protected abstract void initViews();

    protected abstract void initData();
}
