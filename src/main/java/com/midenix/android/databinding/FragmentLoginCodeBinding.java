/*
 * Gives typed access to the views of the fragment_login_code layout, including the
 * SplitEditTextView field etCode. inflate builds the tree and always ends in bind. bind resolves
 * the children by id, in the order the fields are declared, and throws on the first one it cannot
 * find. The instance holds final references, and getRoot exposes the top ConstraintLayout for
 * display.
 */
package com.midenix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.midenix.android.R;
import com.midenix.android.helper.SplitEditTextView;

/**
 * The private constructor means bind is the only place instances are made, so every instance has
 * passed the null checks.
 */
public final class FragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText codeET;

  /**
   * Must be found as a SplitEditTextView; a plain EditText under this id throws ClassCastException
   * in bind.
   */
  @NonNull
  public final SplitEditTextView etCode;

  @NonNull
  public final EditText phoneET;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSecRe;

  /**
   * Held as a ConstraintLayout like the root, so the layout must declare viewCode with that class.
   */
  @NonNull
  public final ConstraintLayout viewCode;

  @NonNull
  public final ConstraintLayout viewPhone;

  /**
   * Stores views that bind has already found and null-checked; it does no lookups.
   */
  private FragmentLoginCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout cl, @NonNull EditText codeET, @NonNull SplitEditTextView etCode,
      @NonNull EditText phoneET, @NonNull TextView tvPhone, @NonNull TextView tvSecRe,
      @NonNull ConstraintLayout viewCode, @NonNull ConstraintLayout viewPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cl = cl;
    this.codeET = codeET;
    this.etCode = etCode;
    this.phoneET = phoneET;
    this.tvPhone = tvPhone;
    this.tvSecRe = tvSecRe;
    this.viewCode = viewCode;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the caller
   * must attach the view.
   */
  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; because attachToRoot is false, the returned view
    // is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is rewritten before each lookup, so breaking out leaves it naming the first view that was
    // not found. For example, if btnLogin and cl exist but codeET does not, id is the codeET id.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.codeET;
      EditText codeET = ViewBindings.findChildViewById(rootView, id);
      if (codeET == null) {
        break missingId;
      }

      id = R.id.etCode;
      // findChildViewById looks only among the root's descendants, and the assigned type decides
      // the cast.
      SplitEditTextView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.phoneET;
      EditText phoneET = ViewBindings.findChildViewById(rootView, id);
      if (phoneET == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSecRe;
      TextView tvSecRe = ViewBindings.findChildViewById(rootView, id);
      if (tvSecRe == null) {
        break missingId;
      }

      id = R.id.viewCode;
      ConstraintLayout viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.viewPhone;
      ConstraintLayout viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all nine
      // lookups have passed.
      return new FragmentLoginCodeBinding((ConstraintLayout) rootView, btnLogin, cl, codeET, etCode,
          phoneET, tvPhone, tvSecRe, viewCode, viewPhone);
    }
    // Converts the id to its package:id/entry name so the exception text says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
