/*
 * Wraps the tab_selected_layout layout, whose root is itself a TextView, so the binding exposes
 * that one view both through getRoot and as tvTabTitle.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midenix.android.R;

/**
 * Supportive Layout Binding
 */
public final class TabSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView. It is assigned from the root, so there is no child lookup and no
   * missing-view case.
   */
  @NonNull
  public final TextView tvTabTitle;

  private TabSelectedLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the TextView as the inflated result, and attaching happens only through
    // addView with a non-null parent.
    View root = inflater.inflate(R.layout.tab_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSelectedLayoutBinding bind(@NonNull View rootView) {
    // This null check and the TextView cast below are the only failures bind can hit; a root of
    // another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTabTitle = (TextView) rootView;

    return new TabSelectedLayoutBinding((TextView) rootView, tvTabTitle);
  }
}
