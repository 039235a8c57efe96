/*
 * Binds the login layout to typed references: the inflate overloads build R.layout.activity_login
 * and give its root to bind, which looks up the login button, the password toggle and both text
 * fields, then builds the binding. The root RelativeLayout doubles as main. A missing id makes
 * bind throw before any instance exists.
 */
package com.quadavio.phclineman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.quadavio.phclineman.R;

/**
 * Five public views plus the private root, all fixed at construction.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView passwordToggleBtn;

  @NonNull
  public final TextInputEditText userPasswordEt;

  @NonNull
  public final TextInputEditText userPhoneEt;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton loginBtn,
      @NonNull RelativeLayout main, @NonNull ImageView passwordToggleBtn,
      @NonNull TextInputEditText userPasswordEt, @NonNull TextInputEditText userPhoneEt) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.main = main;
    this.passwordToggleBtn = passwordToggleBtn;
    this.userPasswordEt = userPasswordEt;
    this.userPhoneEt = userPhoneEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a RelativeLayout holding all four ids; checks run in the order loginBtn,
   * passwordToggleBtn, userPasswordEt, userPhoneEt.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // main is the root itself, so no lookup and no null check are needed for it.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.passwordToggleBtn;
      ImageView passwordToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleBtn == null) {
        break missingId;
      }

      id = R.id.userPasswordEt;
      TextInputEditText userPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordEt == null) {
        break missingId;
      }

      id = R.id.userPhoneEt;
      TextInputEditText userPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneEt == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, loginBtn, main, passwordToggleBtn,
          userPasswordEt, userPhoneEt);
    }
    // Reached only by breaking out of the block; id then holds the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
