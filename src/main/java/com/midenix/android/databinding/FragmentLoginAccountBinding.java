/*
 * Gives typed access to the seven views of the fragment_login_account layout. The inflate
 * overloads build the tree and hand it to bind. bind finds each child by id, checking them in
 * field order, and fails on the first one absent. The resulting instance keeps final references
 * for the caller to read and wire up.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;

/**
 * Built only through inflate or bind; every field is final, so a binding always points at one
 * tree.
 */
public final class FragmentLoginAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountET;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbLoginPasswordEyes;

  @NonNull
  public final EditText codeET;

  @NonNull
  public final EditText passwordET;

  @NonNull
  public final TextView tvPut;

  @NonNull
  public final TextView tvforget;

  /**
   * Stores views that bind has already found and null-checked; it does no lookups.
   */
  private FragmentLoginAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountET, @NonNull Button btnLogin,
      @NonNull CheckBox cbLoginPasswordEyes, @NonNull EditText codeET, @NonNull EditText passwordET,
      @NonNull TextView tvPut, @NonNull TextView tvforget) {
    this.rootView = rootView;
    this.accountET = accountET;
    this.btnLogin = btnLogin;
    this.cbLoginPasswordEyes = cbLoginPasswordEyes;
    this.codeET = codeET;
    this.passwordET = passwordET;
    this.tvPut = tvPut;
    this.tvforget = tvforget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
   * attached.
   */
  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind expects.
    // Attaching, if asked, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_login_account, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // After a break, id names the first lookup that came back null; a complete pass returns inside
    // the block.
    missingId: {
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
      // The view with this id must be a CheckBox; a view of another class throws
      // ClassCastException at the assignment.
      CheckBox cbLoginPasswordEyes = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPasswordEyes == null) {
        break missingId;
      }

      id = R.id.codeET;
      EditText codeET = ViewBindings.findChildViewById(rootView, id);
      if (codeET == null) {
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

      id = R.id.tvforget;
      TextView tvforget = ViewBindings.findChildViewById(rootView, id);
      if (tvforget == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentLoginAccountBinding((ConstraintLayout) rootView, accountET, btnLogin,
          cbLoginPasswordEyes, codeET, passwordET, tvPut, tvforget);
    }
    // getResourceName gives the full package:id/entry name. For example, a layout lacking tvforget
    // reports that id, because every earlier lookup passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
