/*
 * Finds the three views of one inflated custom_s_list_child_item row by ID and keeps them in final
 * fields. inflate builds the row and hands its root to bind. bind looks up ivType, tvName and
 * tvPhone in that order and returns the holder only when all three exist.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;

/**
 * Holds the views of one custom_s_list_child_item row: type icon, label and phone number.
 */
public final class CustomSListChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private CustomSListChildItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params set on the row's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSListChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, letting parent supply layout params. The root is attached only by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_s_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSListChildItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout, else it throws ClassCastException.
      return new CustomSListChildItemBinding((LinearLayout) rootView, ivType, tvName, tvPhone);
    }
    // id is the first ID not found; with tvName and tvPhone both missing, the message names
    // tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
