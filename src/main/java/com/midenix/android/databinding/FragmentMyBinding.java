/*
 * Gives typed access to the seven child views of the fragment_my layout, two of them LCardView
 * cards. The inflate overloads produce the tree and call bind. bind looks up each child by id,
 * stopping at the first that is absent, and otherwise builds an instance of final references.
 * getRoot returns the top ConstraintLayout so the caller can display it.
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

import www.linwg.org.lib.LCardView;

/**
 * Instances exist only after bind has found every child, since the constructor is private.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LCardView, so the view with this id must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LCardView cardNotLogin;

  @NonNull
  public final LCardView cardNotice;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivScanIt;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Stores views that bind has already found and null-checked; it does no lookups.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull LCardView cardNotLogin,
      @NonNull LCardView cardNotice, @NonNull ConstraintLayout cl, @NonNull ImageView ivScanIt,
      @NonNull RecyclerView rvPerson, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardNotLogin = cardNotLogin;
    this.cardNotice = cardNotice;
    this.cl = cl;
    this.ivScanIt = ivScanIt;
    this.rvPerson = rvPerson;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, no LayoutParams are built from the root's layout_ attributes and the view
   * stays unattached.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the layout root comes back even when a parent is given, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // A null parent here throws when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from cardNotLogin to tvName. The first null breaks out with id still set to that
    // view's id, so only that one is reported even if others are also missing.
    missingId: {
      id = R.id.cardNotLogin;
      // The search covers the root's descendants, not the root itself.
      LCardView cardNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardNotLogin == null) {
        break missingId;
      }

      id = R.id.cardNotice;
      LCardView cardNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardNotice == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivScanIt;
      ImageView ivScanIt = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIt == null) {
        break missingId;
      }

      id = R.id.rvPerson;
      RecyclerView rvPerson = ViewBindings.findChildViewById(rootView, id);
      if (rvPerson == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentMyBinding((ConstraintLayout) rootView, cardNotLogin, cardNotice, cl,
          ivScanIt, rvPerson, tvDesc, tvName);
    }
    // getResourceName yields the package:id/entry form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
