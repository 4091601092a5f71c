/*
 * Gives typed access to the views of the fragment_home layout. Either inflate overload turns the
 * layout into a view tree and passes it to bind. bind looks up each required child by id in a
 * fixed order and stores every hit in one instance whose fields are all final. If a child is
 * missing, bind throws with the name of the first id it could not find. getRoot returns the tree's
 * top view so a caller can show or attach it.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;
import com.youth.banner.Banner;

import www.linwg.org.lib.LCardView;

/**
 * Instances come only from inflate or bind because the constructor is private, so each binding
 * stays tied to the one view tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind stores the same object here and in the
   * public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LCardView cardDStandard;

  @NonNull
  public final LCardView cardMenu;

  @NonNull
  public final LCardView cardNotice;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Public alias of the root: bind passes the cast root both as rootView_ and as rootView0, so
   * both fields always hold the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvRecentItinerary;

  @NonNull
  public final ScrollView sr;

  @NonNull
  public final TextView tvBelong;

  /**
   * Declared as ImageView, so the view with id tvCardDStandard must be an ImageView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvCardDStandard;

  @NonNull
  public final TextView tvCardDStandardTx;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTx;

  @NonNull
  public final TextView tvRecent;

  /**
   * Only stores views that bind has already found and null-checked; it does no lookups of its own.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView_, @NonNull Banner banner,
      @NonNull LCardView cardDStandard, @NonNull LCardView cardMenu,
      @NonNull LCardView cardNotice, @NonNull RelativeLayout rl,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvRecentItinerary, @NonNull ScrollView sr, @NonNull TextView tvBelong,
      @NonNull ImageView tvCardDStandard, @NonNull TextView tvCardDStandardTx,
      @NonNull TextView tvName, @NonNull TextView tvNotice, @NonNull TextView tvNoticeTx,
      @NonNull TextView tvRecent) {
    this.rootView_ = rootView_;
    this.banner = banner;
    this.cardDStandard = cardDStandard;
    this.cardMenu = cardMenu;
    this.cardNotice = cardNotice;
    this.rl = rl;
    this.rootView = rootView;
    this.rvMenu = rvMenu;
    this.rvRecentItinerary = rvRecentItinerary;
    this.sr = sr;
    this.tvBelong = tvBelong;
    this.tvCardDStandard = tvCardDStandard;
    this.tvCardDStandardTx = tvCardDStandardTx;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvNoticeTx = tvNoticeTx;
    this.tvRecent = tvRecent;
  }

  /**
   * Returns the root stored at construction, never a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
   * view is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent is passed only so the root gets LayoutParams of the
    // parent's type. Attaching here would make inflate return the parent, and bind would then be
    // handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id before it checks for null, so a break leaves id holding exactly
    // the failing id. A full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants by id. The target type comes from the
      // assignment, so a view with this id but another class throws ClassCastException instead of
      // yielding null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardDStandard;
      LCardView cardDStandard = ViewBindings.findChildViewById(rootView, id);
      if (cardDStandard == null) {
        break missingId;
      }

      id = R.id.cardMenu;
      LCardView cardMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardMenu == null) {
        break missingId;
      }

      id = R.id.cardNotice;
      LCardView cardNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardNotice == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after the
      // first five lookups, rather than the missing-view exception.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rvRecentItinerary;
      RecyclerView rvRecentItinerary = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentItinerary == null) {
        break missingId;
      }

      id = R.id.sr;
      ScrollView sr = ViewBindings.findChildViewById(rootView, id);
      if (sr == null) {
        break missingId;
      }

      id = R.id.tvBelong;
      TextView tvBelong = ViewBindings.findChildViewById(rootView, id);
      if (tvBelong == null) {
        break missingId;
      }

      id = R.id.tvCardDStandard;
      ImageView tvCardDStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDStandard == null) {
        break missingId;
      }

      id = R.id.tvCardDStandardTx;
      TextView tvCardDStandardTx = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDStandardTx == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvNoticeTx;
      TextView tvNoticeTx = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTx == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      // The root is cast again for rootView_; with rootView0 this makes both root fields the same
      // object.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, cardDStandard, cardMenu,
          cardNotice, rl, rootView0, rvMenu, rvRecentItinerary, sr, tvBelong, tvCardDStandard,
          tvCardDStandardTx, tvName, tvNotice, tvNoticeTx, tvRecent);
    }
    // Turns the numeric id into its full resource name. For example, a layout that has every view
    // but tvRecent gets a message ending in the form package:id/tvRecent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case ends here, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
