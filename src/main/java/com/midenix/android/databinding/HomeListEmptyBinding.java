/*
 * Wraps the home_list_empty layout, which needs no child lookups; the binding holds only its
 * LCardView root. inflate builds the view and passes it to bind, which checks for null and casts.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midenix.android.R;

import www.linwg.org.lib.LCardView;

/**
 * A view binding class for the layout file {@code res/layout/home_list_empty.xml}.
 */
public final class HomeListEmptyBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  /**
   * Keeps only the root; getRoot is the sole accessor.
   */
  private HomeListEmptyBinding(@NonNull LCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LCardView root instead of the parent.
    View root = inflater.inflate(R.layout.home_list_empty, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListEmptyBinding bind(@NonNull View rootView) {
    // This null check is the only validation, because there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be an LCardView or the cast throws ClassCastException.
    return new HomeListEmptyBinding((LCardView) rootView);
  }
}
