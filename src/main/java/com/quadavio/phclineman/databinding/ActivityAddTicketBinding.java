/*
 * Binds the views of the activity_add_ticket layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up sixteen child views by ID in a fixed order, stops at the first one that is
 * absent, and throws with that ID's resource name. When every lookup succeeds, the private
 * constructor stores the views, and getRoot returns the LinearLayout root for use as the activity
 * content or as a child of a parent. An instance holds nothing beyond these references.
 */
package com.quadavio.phclineman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quadavio.phclineman.R;

public final class ActivityAddTicketBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes the same object in as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final RelativeLayout issueBtn;

  @NonNull
  public final TextInputEditText locationEt;

  @NonNull
  public final TextInputLayout locationLayout;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so main and rootView
   * refer to one object.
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
  public final MaterialAutoCompleteTextView rechargeIDEt;

  @NonNull
  public final TextInputLayout rechargeLayout;

  @NonNull
  public final TextInputEditText remarkEt;

  @NonNull
  public final TextInputLayout remarkeLayout;

  @NonNull
  public final TextView textViewSpinnerIssue;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialAutoCompleteTextView userIDEt;

  @NonNull
  public final TextInputLayout useridLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityAddTicketBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addBtn,
      @NonNull RelativeLayout issueBtn, @NonNull TextInputEditText locationEt,
      @NonNull TextInputLayout locationLayout, @NonNull LinearLayout main,
      @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputEditText phoneEt, @NonNull TextInputLayout phoneLayout,
      @NonNull MaterialAutoCompleteTextView rechargeIDEt,
      @NonNull TextInputLayout rechargeLayout, @NonNull TextInputEditText remarkEt,
      @NonNull TextInputLayout remarkeLayout, @NonNull TextView textViewSpinnerIssue,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialAutoCompleteTextView userIDEt,
      @NonNull TextInputLayout useridLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.issueBtn = issueBtn;
    this.locationEt = locationEt;
    this.locationLayout = locationLayout;
    this.main = main;
    this.nameEt = nameEt;
    this.nameLayout = nameLayout;
    this.phoneEt = phoneEt;
    this.phoneLayout = phoneLayout;
    this.rechargeIDEt = rechargeIDEt;
    this.rechargeLayout = rechargeLayout;
    this.remarkEt = remarkEt;
    this.remarkeLayout = remarkeLayout;
    this.textViewSpinnerIssue = textViewSpinnerIssue;
    this.toolbar = toolbar;
    this.userIDEt = userIDEt;
    this.useridLayout = useridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller attaches it, for example as the activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters and return the new
    // root instead of parent; attaching is then done explicitly. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTicketBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below it, while full success
    // returns from inside it.
    missingId: {
      id = R.id.addBtn;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID. The assignment casts the result to the declared type, so a view of another class fails
      // with ClassCastException rather than the missing-ID error.
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.issueBtn;
      RelativeLayout issueBtn = ViewBindings.findChildViewById(rootView, id);
      if (issueBtn == null) {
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

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException
      // here instead of reaching the missing-ID path.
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

      id = R.id.rechargeIDEt;
      MaterialAutoCompleteTextView rechargeIDEt = ViewBindings.findChildViewById(rootView, id);
      if (rechargeIDEt == null) {
        break missingId;
      }

      id = R.id.rechargeLayout;
      TextInputLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.remarkEt;
      TextInputEditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.remarkeLayout;
      TextInputLayout remarkeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkeLayout == null) {
        break missingId;
      }

      id = R.id.textViewSpinnerIssue;
      TextView textViewSpinnerIssue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpinnerIssue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userIDEt;
      MaterialAutoCompleteTextView userIDEt = ViewBindings.findChildViewById(rootView, id);
      if (userIDEt == null) {
        break missingId;
      }

      id = R.id.useridLayout;
      TextInputLayout useridLayout = ViewBindings.findChildViewById(rootView, id);
      if (useridLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views; the root is passed twice,
      // as rootView and as main.
      return new ActivityAddTicketBinding((LinearLayout) rootView, addBtn, issueBtn, locationEt,
          locationLayout, main, nameEt, nameLayout, phoneEt, phoneLayout, rechargeIDEt,
          rechargeLayout, remarkEt, remarkeLayout, textViewSpinnerIssue, toolbar, userIDEt,
          useridLayout);
    }
    // Example: if addBtn, issueBtn and locationEt are found but locationLayout is not, id still
    // equals R.id.locationLayout. Its full resource name goes into the message, and no later view
    // is searched.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller catching only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
