/*
 * Finds the five views of an inflated activity_login hierarchy by ID and stores them in final
 * fields. inflate builds the hierarchy and hands its root to bind. bind looks the IDs up in the
 * order cbAgree, ivWechat, tabLayout, tvAgree, viewPager and returns the holder only when all are
 * present.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.midenix.android.R;

/**
 * Holds the views of the activity_login layout: the login tabs and pages, the agreement
 * checkbox and text, and the WeChat button.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reached only from bind once every view is found, so each field is non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ImageView ivWechat, @NonNull TabLayout tabLayout, @NonNull TextView tvAgree,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivWechat = ivWechat;
    this.tabLayout = tabLayout;
    this.tvAgree = tvAgree;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params set on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only supplies layout params. addView attaches the root when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // If both tabLayout and viewPager are missing, bind stops at tabLayout and reports only that
      // ID.
      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, cbAgree, ivWechat, tabLayout,
          tvAgree, viewPager);
    }
    // id holds the ID whose lookup failed; its resource name, such as one ending in :id/viewPager,
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
