/*
 * Holds typed references to three children of the person_list_item layout under a ConstraintLayout
 * root: an ImageView, a TextView and a plain View. bind looks them up in the order ivIc, tvName,
 * view, and builds the binding only when all three exist. Otherwise it throws, naming the first
 * one missing.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;

/**
 * Supportive Layout Binding
 */
public final class PersonListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final TextView tvName;

  /**
   * Plain View looked up by the ID named view; only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View view;

  private PersonListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIc,
      @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.ivIc = ivIc;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated ConstraintLayout as the result. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.person_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup first writes its ID into id, so breaking out leaves the ID of the failing view
    // for the message below.
    missingId: {
      id = R.id.ivIc;
      ImageView ivIc = ViewBindings.findChildViewById(rootView, id);
      if (ivIc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only when all three children were found. The ConstraintLayout cast throws
      // ClassCastException for a root of another type.
      return new PersonListItemBinding((ConstraintLayout) rootView, ivIc, tvName, view);
    }
    // Resolves the numeric ID of the missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
