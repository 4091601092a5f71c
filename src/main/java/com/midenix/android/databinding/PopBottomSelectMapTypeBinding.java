/*
 * Binds the pop_bottom_select_map_type layout, a LinearLayout root holding four buttons: btnBaidu,
 * btnCancel, btnGaode and btnTengxun. inflate builds the view tree and hands it to bind, which
 * resolves the buttons in that order. bind throws with the resource name of the first button
 * missing. The instance keeps final references to the root and all four buttons.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;

/**
 * Supportive Layout Binding
 */
public final class PopBottomSelectMapTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBaidu;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGaode;

  @NonNull
  public final Button btnTengxun;

  /**
   * Private so that a binding exists only after bind has found all four buttons.
   */
  private PopBottomSelectMapTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnBaidu,
      @NonNull Button btnCancel, @NonNull Button btnGaode, @NonNull Button btnTengxun) {
    this.rootView = rootView;
    this.btnBaidu = btnBaidu;
    this.btnCancel = btnCancel;
    this.btnGaode = btnGaode;
    this.btnTengxun = btnTengxun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomSelectMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomSelectMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the LinearLayout itself. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.pop_bottom_select_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomSelectMapTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is assigned before every lookup, so when a button is missing the break leaves its ID in
    // id. For example, if btn_gaode and btn_tengxun are both absent, only btn_gaode is reported.
    missingId: {
      id = R.id.btn_baidu;
      Button btnBaidu = ViewBindings.findChildViewById(rootView, id);
      if (btnBaidu == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_gaode;
      Button btnGaode = ViewBindings.findChildViewById(rootView, id);
      if (btnGaode == null) {
        break missingId;
      }

      id = R.id.btn_tengxun;
      Button btnTengxun = ViewBindings.findChildViewById(rootView, id);
      if (btnTengxun == null) {
        break missingId;
      }

      // Reached only when all four buttons exist. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new PopBottomSelectMapTypeBinding((LinearLayout) rootView, btnBaidu, btnCancel,
          btnGaode, btnTengxun);
    }
    // Turns the failing ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
