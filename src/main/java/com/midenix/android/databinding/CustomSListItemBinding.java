/*
 * Finds the ten views of one inflated custom_s_list_item row by ID and keeps them in final fields.
 * inflate builds the row and hands its root to bind. bind looks up the IDs in the order the fields
 * are declared and builds the holder only when every one is found; otherwise it throws, naming the
 * first missing ID. The two cards are LCardView widgets and the five lists are RecyclerViews.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;

import www.linwg.org.lib.LCardView;

/**
 * Holds the views of one custom_s_list_item row: a single name and number card, or the per-category
 * number lists.
 */
public final class CustomSListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LCardView card2;

  @NonNull
  public final LCardView cardNotice;

  @NonNull
  public final RecyclerView rvAir;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final RecyclerView rvHotel;

  @NonNull
  public final RecyclerView rvTrain;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private: only bind creates instances, after every lookup has succeeded, so all ten fields are
   * non-null.
   */
  private CustomSListItemBinding(@NonNull LinearLayout rootView, @NonNull LCardView card2,
      @NonNull LCardView cardNotice, @NonNull RecyclerView rvAir, @NonNull RecyclerView rvAll,
      @NonNull RecyclerView rvCar, @NonNull RecyclerView rvHotel, @NonNull RecyclerView rvTrain,
      @NonNull TextView tvName2, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.card2 = card2;
    this.cardNotice = cardNotice;
    this.rvAir = rvAir;
    this.rvAll = rvAll;
    this.rvCar = rvCar;
    this.rvHotel = rvHotel;
    this.rvTrain = rvTrain;
    this.tvName2 = tvName2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params set on the row's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout params. addView attaches the root when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_s_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookup order is card2, cardNotice, rvAir, rvAll, rvCar, rvHotel, rvTrain, tvName2,
      // tvTitle, tvTitle2; the first miss ends the search.
      id = R.id.card2;
      LCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.cardNotice;
      LCardView cardNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardNotice == null) {
        break missingId;
      }

      id = R.id.rvAir;
      RecyclerView rvAir = ViewBindings.findChildViewById(rootView, id);
      if (rvAir == null) {
        break missingId;
      }

      // With rvAll and rvCar both missing, bind stops here and reports only rvAll.
      id = R.id.rvAll;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rvCar;
      RecyclerView rvCar = ViewBindings.findChildViewById(rootView, id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.rvHotel;
      RecyclerView rvHotel = ViewBindings.findChildViewById(rootView, id);
      if (rvHotel == null) {
        break missingId;
      }

      id = R.id.rvTrain;
      RecyclerView rvTrain = ViewBindings.findChildViewById(rootView, id);
      if (rvTrain == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast needs the row's root to be a LinearLayout, else it throws ClassCastException.
      return new CustomSListItemBinding((LinearLayout) rootView, card2, cardNotice, rvAir, rvAll,
          rvCar, rvHotel, rvTrain, tvName2, tvTitle, tvTitle2);
    }
    // Reached only through break. id holds the failing ID, whose resource name ends in :id/ and
    // the entry name, for example :id/tvTitle2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
