/*
 * Finds the four views of an inflated fragment_custom_s hierarchy by ID and keeps them in final
 * fields, with a ConstraintLayout as root. inflate builds the hierarchy and hands the root to
 * bind. bind checks lcard, rl, rv_custom_s and sr in that order and returns the holder only when
 * all four are found.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;

import www.linwg.org.lib.LCardView;

/**
 * Holds the views of the fragment_custom_s layout: the service list and the card
 * shown when it is empty.
 */
public final class FragmentCustomSBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LCardView lcard;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rvCustomS;

  @NonNull
  public final ScrollView sr;

  private FragmentCustomSBinding(@NonNull ConstraintLayout rootView, @NonNull LCardView lcard,
      @NonNull RelativeLayout rl, @NonNull RecyclerView rvCustomS, @NonNull ScrollView sr) {
    this.rootView = rootView;
    this.lcard = lcard;
    this.rl = rl;
    this.rvCustomS = rvCustomS;
    this.sr = sr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomSBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params set on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent only supplies layout params, and addView attaches the root when
    // asked, which needs a non-null parent. BaseFragment reaches this overload with attach false
    // and lets the fragment attach the view.
    View root = inflater.inflate(R.layout.fragment_custom_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomSBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.lcard;
      LCardView lcard = ViewBindings.findChildViewById(rootView, id);
      if (lcard == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The layout ID rv_custom_s becomes the field rvCustomS; the error message uses the layout
      // form.
      id = R.id.rv_custom_s;
      RecyclerView rvCustomS = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomS == null) {
        break missingId;
      }

      id = R.id.sr;
      ScrollView sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, else it throws ClassCastException.
      return new FragmentCustomSBinding((ConstraintLayout) rootView, lcard, rl, rvCustomS, sr);
    }
    // id holds the first ID not found; if rl and sr are both missing, only rl is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
