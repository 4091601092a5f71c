/*
 * Gives typed access to six views of the message_list_item layout below its LCardView root: an
 * image, four text views and a plain viewPoint view. inflate produces the view tree, and bind
 * resolves the children in the order ivTypeIc, tvDesc, tvQuery, tvTime, tvTitle, viewPoint. bind
 * throws with the name of the first child missing. The resulting fields are final and stay fixed
 * for the life of the binding.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;

import www.linwg.org.lib.LCardView;

/**
 * Supportive Layout Binding
 */
public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final ImageView ivTypeIc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View viewPoint;

  /**
   * Callable only from bind, after every child has been found.
   */
  private MessageListItemBinding(@NonNull LCardView rootView, @NonNull ImageView ivTypeIc,
      @NonNull TextView tvDesc, @NonNull TextView tvQuery, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.ivTypeIc = ivTypeIc;
    this.tvDesc = tvDesc;
    this.tvQuery = tvQuery;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  /**
   * Returns a detached view, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the card, not parent, is the view bound below. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the view that was not
    // found.
    missingId: {
      id = R.id.ivTypeIc;
      ImageView ivTypeIc = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIc == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvQuery;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed; the LCardView cast fails with ClassCastException
      // for any other root type.
      return new MessageListItemBinding((LCardView) rootView, ivTypeIc, tvDesc, tvQuery, tvTime,
          tvTitle, viewPoint);
    }
    // Converts the failing numeric ID to its resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
