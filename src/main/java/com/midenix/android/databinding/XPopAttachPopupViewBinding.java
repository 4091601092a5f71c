/*
 * Wraps the x_pop_attach_popup_view layout, whose root is a PartShadowContainer, and exposes it
 * both through getRoot and as attachPopupContainer. bind only null-checks and casts the root;
 * there is no child lookup.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midenix.android.R;
import com.midenix.android.web.ui.PartShadowContainer;

/**
 * Supportive Layout Binding
 */
public final class XPopAttachPopupViewBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  /**
   * Same object as rootView, taken from the root rather than searched for, so it can never be
   * reported missing.
   */
  @NonNull
  public final PartShadowContainer attachPopupContainer;

  private XPopAttachPopupViewBinding(@NonNull PartShadowContainer rootView,
      @NonNull PartShadowContainer attachPopupContainer) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
  }

  @Override
  @NonNull
  public PartShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static XPopAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XPopAttachPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated PartShadowContainer as the result. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.x_pop_attach_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XPopAttachPopupViewBinding bind(@NonNull View rootView) {
    // Besides this check, bind can fail only in the cast below, which throws ClassCastException if
    // the root is not a PartShadowContainer.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

    return new XPopAttachPopupViewBinding((PartShadowContainer) rootView, attachPopupContainer);
  }
}
