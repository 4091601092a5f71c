/*
 * Binds the layout_load_error layout, a FrameLayout holding two buttons, to an object exposing
 * btnGoback, btnReload and the root. bind requires both buttons, checked in that order, and throws
 * a NullPointerException naming the first one absent. The root itself is exposed twice, through
 * getRoot and as layoutError.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;

/**
 * Supportive Layout Binding
 */
public final class LayoutLoadErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGoback;

  @NonNull
  public final Button btnReload;

  /**
   * Same object as rootView. bind assigns it from the root rather than from a child lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final FrameLayout layoutError;

  private LayoutLoadErrorBinding(@NonNull FrameLayout rootView, @NonNull Button btnGoback,
      @NonNull Button btnReload, @NonNull FrameLayout layoutError) {
    this.rootView = rootView;
    this.btnGoback = btnGoback;
    this.btnReload = btnReload;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated FrameLayout as the returned view. If attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out reports the right button;
    // btn_goback is checked before btn_reload.
    missingId: {
      id = R.id.btn_goback;
      Button btnGoback = ViewBindings.findChildViewById(rootView, id);
      if (btnGoback == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      // No lookup is made here because this field is the root itself. Casting rootView means a
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout layoutError = (FrameLayout) rootView;

      return new LayoutLoadErrorBinding((FrameLayout) rootView, btnGoback, btnReload, layoutError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
