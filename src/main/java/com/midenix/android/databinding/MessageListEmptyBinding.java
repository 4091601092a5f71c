/*
 * Wraps the message_list_empty layout, whose root is an LCardView with no children referenced, so
 * the binding holds only the root. inflate creates the view, and bind checks it for null and casts
 * it.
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
 * Supportive Layout Binding
 */
public final class MessageListEmptyBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  private MessageListEmptyBinding(@NonNull LCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card as the returned view. Attaching is done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.message_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only failure path besides the LCardView
    // cast, and it names the parameter in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MessageListEmptyBinding((LCardView) rootView);
  }
}
