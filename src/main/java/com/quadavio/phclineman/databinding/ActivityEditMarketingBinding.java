/*
 * Binds the views of the activity_edit_marketing layout to typed final fields, so callers reach
 * them without repeated lookups. Inflation goes through one of the inflate overloads, which hand
 * the root to bind. bind checks eighteen child IDs in a fixed order, stops at the first one
 * absent, and throws with its resource name. When all are present, the private constructor stores
 * them, and getRoot exposes the LinearLayout root. After construction the instance holds nothing
 * but these final references.
 */
package com.quadavio.phclineman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quadavio.phclineman.R;

public final class ActivityEditMarketingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes the same object in again as
   * main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final TextInputEditText cableCodeEt;

  @NonNull
  public final TextInputLayout fcc;

  @NonNull
  public final TextInputEditText finalCableEt;

  @NonNull
  public final TextInputEditText finalConnectionChargeEt;

  @NonNull
  public final TextInputEditText locationEt;

  @NonNull
  public final TextInputLayout locationLayout;

  /**
   * Filled by casting the root in bind, not by an ID lookup, so main and rootView are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText possibleCableEt;

  @NonNull
  public final TextInputEditText possibleConnectionChargeEt;

  @NonNull
  public final TextInputLayout priLayout;

  @NonNull
  public final TextInputLayout rechargeLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText useNameEt;

  @NonNull
  public final TextInputLayout userNameLayout;

  /**
   * Private, so every instance is built by bind after each argument has been checked for null.
   */
  private ActivityEditMarketingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull TextInputEditText cableCodeEt, @NonNull TextInputLayout fcc,
      @NonNull TextInputEditText finalCableEt, @NonNull TextInputEditText finalConnectionChargeEt,
      @NonNull TextInputEditText locationEt, @NonNull TextInputLayout locationLayout,
      @NonNull LinearLayout main, @NonNull TextInputEditText nameEt,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText phoneEt,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText possibleCableEt,
      @NonNull TextInputEditText possibleConnectionChargeEt, @NonNull TextInputLayout priLayout,
      @NonNull TextInputLayout rechargeLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputEditText useNameEt, @NonNull TextInputLayout userNameLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.cableCodeEt = cableCodeEt;
    this.fcc = fcc;
    this.finalCableEt = finalCableEt;
    this.finalConnectionChargeEt = finalConnectionChargeEt;
    this.locationEt = locationEt;
    this.locationLayout = locationLayout;
    this.main = main;
    this.nameEt = nameEt;
    this.nameLayout = nameLayout;
    this.phoneEt = phoneEt;
    this.phoneLayout = phoneLayout;
    this.possibleCableEt = possibleCableEt;
    this.possibleConnectionChargeEt = possibleConnectionChargeEt;
    this.priLayout = priLayout;
    this.rechargeLayout = rechargeLayout;
    this.toolbar = toolbar;
    this.useNameEt = useNameEt;
    this.userNameLayout = userNameLayout;
  }

  /**
   * Returns the stored root rather than searching for it, so the call is cheap and gives the same
   * view every time.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to attach, for example
    // as the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root and uses parent only for layout
    // parameters; attaching is then done explicitly. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMarketingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the ID that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it, while a full set of
    // views returns from inside it.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById searches rootView's descendants and returns null if no view has the ID.
      // The assignment casts to the declared type, so a view of the wrong class throws
      // ClassCastException instead of the missing-ID error.
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.cableCodeEt;
      TextInputEditText cableCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (cableCodeEt == null) {
        break missingId;
      }

      id = R.id.fcc;
      TextInputLayout fcc = ViewBindings.findChildViewById(rootView, id);
      if (fcc == null) {
        break missingId;
      }

      id = R.id.finalCableEt;
      TextInputEditText finalCableEt = ViewBindings.findChildViewById(rootView, id);
      if (finalCableEt == null) {
        break missingId;
      }

      id = R.id.finalConnectionChargeEt;
      TextInputEditText finalConnectionChargeEt = ViewBindings.findChildViewById(rootView, id);
      if (finalConnectionChargeEt == null) {
        break missingId;
      }

      id = R.id.locationEt;
      TextInputEditText locationEt = ViewBindings.findChildViewById(rootView, id);
      if (locationEt == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, before the remaining lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nameEt;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.possibleCableEt;
      TextInputEditText possibleCableEt = ViewBindings.findChildViewById(rootView, id);
      if (possibleCableEt == null) {
        break missingId;
      }

      id = R.id.possibleConnectionChargeEt;
      TextInputEditText possibleConnectionChargeEt = ViewBindings.findChildViewById(rootView, id);
      if (possibleConnectionChargeEt == null) {
        break missingId;
      }

      id = R.id.priLayout;
      TextInputLayout priLayout = ViewBindings.findChildViewById(rootView, id);
      if (priLayout == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      TextInputLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.useNameEt;
      TextInputEditText useNameEt = ViewBindings.findChildViewById(rootView, id);
      if (useNameEt == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is passed both as rootView and
      // as main.
      return new ActivityEditMarketingBinding((LinearLayout) rootView, addBtn, cableCodeEt, fcc,
          finalCableEt, finalConnectionChargeEt, locationEt, locationLayout, main, nameEt, nameLayout,
          phoneEt, phoneLayout, possibleCableEt, possibleConnectionChargeEt, priLayout, rechargeLayout,
          toolbar, useNameEt, userNameLayout);
    }
    // Example: if the first four lookups succeed and finalConnectionChargeEt is absent, id equals
    // R.id.finalConnectionChargeEt. The message names that entry, and none of the later views are
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller catching only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
