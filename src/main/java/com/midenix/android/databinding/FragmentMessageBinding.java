/*
 * Gives typed access to the five child views of the fragment_message layout, one of them a
 * SmartRefreshLayout. inflate creates the tree and passes it to bind. bind finds each child by id,
 * checking them in declaration order, and throws naming the first id it misses. getRoot returns
 * the top ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only inflate and bind create instances, so each one refers to a fully resolved tree.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout SR;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views that bind has already found and null-checked; it does no lookups.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout SR,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivClear, @NonNull RecyclerView rvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.SR = SR;
    this.cl = cl;
    this.ivClear = ivClear;
    this.rvMessage = rvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are dropped and nothing is
   * attached.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // attachToParent true with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A missing view breaks out with id set to its resource id; success returns inside the block.
    missingId: {
      id = R.id.SR;
      SmartRefreshLayout SR = ViewBindings.findChildViewById(rootView, id);
      if (SR == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivClear;
      // The view with id ivClear must be an ImageView or the assignment throws ClassCastException.
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentMessageBinding((ConstraintLayout) rootView, SR, cl, ivClear, rvMessage,
          tvTitle);
    }
    // The id becomes a package:id/entry name for the message. For example, a layout lacking only
    // tvTitle is reported only after the other four lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
