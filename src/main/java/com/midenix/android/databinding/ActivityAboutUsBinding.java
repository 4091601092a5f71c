/*
 * Finds the views of an inflated activity_about_us hierarchy by ID and keeps them in final fields.
 * inflate builds the hierarchy and passes its root to bind. bind checks tab, tvService and
 * tvVContent in that order and returns a holder only when all three are found.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;

/**
 * Holds the views of the activity_about_us layout; tab is the included inclue_title bar.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InclueTitleBinding tab;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVContent;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull InclueTitleBinding tab,
      @NonNull TextView tvService, @NonNull TextView tvVContent) {
    this.rootView = rootView;
    this.tab = tab;
    this.tvService = tvService;
    this.tvVContent = tvVContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params set on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout params. Attaching is done by addView
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tab;
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding before tvService is looked up.
      InclueTitleBinding binding_tab = InclueTitleBinding.bind(tab);

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvVContent;
      TextView tvVContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, binding_tab, tvService,
          tvVContent);
    }
    // id still holds the failing ID; its resource name has the form package:id/name, for example
    // ending in :id/tvService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
