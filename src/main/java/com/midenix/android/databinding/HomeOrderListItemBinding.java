/*
 * Wraps an inflated home_order_list_item layout, whose root is an LCardView, in an object that
 * holds direct references to twelve child views, so callers skip repeated ID lookups. Both inflate
 * methods inflate the layout and hand the root to bind. bind resolves each child in a fixed order
 * and builds the instance through the private constructor. Every reference is set once and never
 * changes, and getRoot returns the card itself.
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

import www.linwg.org.lib.LCardView;

/**
 * Supportive Layout Binding
 */
public final class HomeOrderListItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LCardView, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Held as a plain View, like setOut, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View getGo;

  @NonNull
  public final ImageView ivTypeIc;

  @NonNull
  public final View setOut;

  @NonNull
  public final TextView tvBtmTx;

  @NonNull
  public final TextView tvNames;

  @NonNull
  public final TextView tvSTitle;

  @NonNull
  public final TextView tvSettypeU;

  @NonNull
  public final TextView tvSmNameU;

  @NonNull
  public final TextView tvStateTX;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private HomeOrderListItemBinding(@NonNull LCardView rootView, @NonNull ConstraintLayout cl,
      @NonNull View getGo, @NonNull ImageView ivTypeIc, @NonNull View setOut,
      @NonNull TextView tvBtmTx, @NonNull TextView tvNames, @NonNull TextView tvSTitle,
      @NonNull TextView tvSettypeU, @NonNull TextView tvSmNameU, @NonNull TextView tvStateTX,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.getGo = getGo;
    this.ivTypeIc = ivTypeIc;
    this.setOut = setOut;
    this.tvBtmTx = tvBtmTx;
    this.tvNames = tvNames;
    this.tvSTitle = tvSTitle;
    this.tvSettypeU = tvSettypeU;
    this.tvSmNameU = tvSmNameU;
    this.tvStateTX = tvStateTX;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LCardView type rather than View, so callers can use the card's own methods without
   * casting.
   */
  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static HomeOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * and would otherwise throw a NullPointerException.
   */
  @NonNull
  public static HomeOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only for layout parameters. Attaching is
    // done separately below, which keeps the inflated root, not the parent, as the view given to
    // bind.
    View root = inflater.inflate(R.layout.home_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first absent child; for example, if only get_go is
   * missing, the message ends with its full resource name. cl is checked first, so it is the one
   * reported when several are missing.
   */
  @NonNull
  public static HomeOrderListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding the view that
    // failed and the code after the block can report it.
    missingId: {
      id = R.id.cl;
      // findChildViewById searches below rootView and returns null when nothing matches, which
      // triggers the break.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.get_go;
      View getGo = ViewBindings.findChildViewById(rootView, id);
      if (getGo == null) {
        break missingId;
      }

      id = R.id.ivTypeIc;
      ImageView ivTypeIc = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIc == null) {
        break missingId;
      }

      id = R.id.set_out;
      View setOut = ViewBindings.findChildViewById(rootView, id);
      if (setOut == null) {
        break missingId;
      }

      id = R.id.tvBtmTx;
      TextView tvBtmTx = ViewBindings.findChildViewById(rootView, id);
      if (tvBtmTx == null) {
        break missingId;
      }

      id = R.id.tvNames;
      TextView tvNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      id = R.id.tvSTitle;
      TextView tvSTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSTitle == null) {
        break missingId;
      }

      id = R.id.tv_settypeU;
      TextView tvSettypeU = ViewBindings.findChildViewById(rootView, id);
      if (tvSettypeU == null) {
        break missingId;
      }

      id = R.id.tv_smNameU;
      TextView tvSmNameU = ViewBindings.findChildViewById(rootView, id);
      if (tvSmNameU == null) {
        break missingId;
      }

      id = R.id.tvStateTX;
      TextView tvStateTX = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTX == null) {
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

      // Reached only when all twelve lookups succeed. The root cast happens last, so a wrong root
      // type surfaces only after the children have been found.
      return new HomeOrderListItemBinding((LCardView) rootView, cl, getGo, ivTypeIc, setOut,
          tvBtmTx, tvNames, tvSTitle, tvSettypeU, tvSmNameU, tvStateTX, tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
