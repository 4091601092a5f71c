/*
 * Finds the seven views of an inflated activity_bind hierarchy by ID and keeps them in final
 * fields for the caller. inflate builds the hierarchy and hands the root to bind. bind checks each
 * ID in turn and either returns the filled holder or throws, naming the first ID it could not
 * find.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;

/**
 * Holds the views of the activity_bind layout, the account form that binds a WeChat login.
 */
public final class ActivityBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountET;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbLoginPasswordEyes;

  @NonNull
  public final EditText codeET;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final EditText passwordET;

  @NonNull
  public final TextView tvPut;

  /**
   * Private: instances come only from bind, after every view has been found, so no field is null.
   */
  private ActivityBindBinding(@NonNull LinearLayout rootView, @NonNull EditText accountET,
      @NonNull Button btnLogin, @NonNull CheckBox cbLoginPasswordEyes, @NonNull EditText codeET,
      @NonNull ImageView ivLeft, @NonNull EditText passwordET, @NonNull TextView tvPut) {
    this.rootView = rootView;
    this.accountET = accountET;
    this.btnLogin = btnLogin;
    this.cbLoginPasswordEyes = cbLoginPasswordEyes;
    this.codeET = codeET;
    this.ivLeft = ivLeft;
    this.passwordET = passwordET;
    this.tvPut = tvPut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params set on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only supplying layout params, then adds the root itself when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // IDs are tried in field order, accountET first and tvPut last. If both codeET and ivLeft
      // are missing, only codeET is reported.
      id = R.id.accountET;
      EditText accountET = ViewBindings.findChildViewById(rootView, id);
      if (accountET == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbLoginPasswordEyes;
      CheckBox cbLoginPasswordEyes = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPasswordEyes == null) {
        break missingId;
      }

      id = R.id.codeET;
      EditText codeET = ViewBindings.findChildViewById(rootView, id);
      if (codeET == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.passwordET;
      EditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = R.id.tvPut;
      TextView tvPut = ViewBindings.findChildViewById(rootView, id);
      if (tvPut == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityBindBinding((LinearLayout) rootView, accountET, btnLogin,
          cbLoginPasswordEyes, codeET, ivLeft, passwordET, tvPut);
    }
    // Reached only by break, with id holding the missing ID. Its resource name ends in :id/ and
    // the entry name, for example :id/passwordET.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
