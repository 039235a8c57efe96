/*
 * Binds the edit-ticket screen's layout to typed references: the inflate overloads build the view
 * tree from R.layout.activity_edit_ticket and pass its root to bind, which finds each required
 * child by id and hands all of them to the private constructor. Callers then read the public final
 * fields, such as remarkEt, updateBtn or the spinner text views, instead of calling findViewById.
 * The object holds only references fixed at construction. If any id is absent from the tree, bind
 * throws and no instance is made, so a usable binding always has every field filled.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quadavio.phclineman.R;

/**
 * Holds the root LinearLayout plus 26 child views of the edit-ticket layout. Each reference is set
 * once and never changes, so it stays tied to the tree it was bound from.
 */
public final class ActivityEditTicketBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it, typically to pass to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView closeTime;

  @NonNull
  public final TextView closeTimeCountTv;

  @NonNull
  public final TextView closeTimeTv;

  @NonNull
  public final MaterialCardView createdTime;

  @NonNull
  public final TextView detailAddressTv;

  @NonNull
  public final TextView detailIssueTv;

  @NonNull
  public final TextView detailNameTv;

  @NonNull
  public final TextView detailPhoneTv;

  @NonNull
  public final TextView detailRechargeTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final RelativeLayout lineManBtn;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so main and rootView are
   * the same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView openTimeTv;

  @NonNull
  public final RelativeLayout priLayout;

  @NonNull
  public final TextInputEditText remarkEt;

  @NonNull
  public final TextInputLayout remarkeLayout;

  @NonNull
  public final MaterialCardView sec;

  @NonNull
  public final RelativeLayout statusBtn;

  @NonNull
  public final TextView textViewSpinnerLineMan;

  @NonNull
  public final TextView textViewSpinnerPri;

  @NonNull
  public final TextView textViewSpinnerStatus;

  @NonNull
  public final TextView textViewSpinnerTime;

  @NonNull
  public final TextView ticketCountTv;

  @NonNull
  public final RelativeLayout timeBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton updateBtn;

  /**
   * Private, so bind is the only way in; by the time it runs, every argument has passed a null
   * check there.
   */
  private ActivityEditTicketBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView closeTime,
      @NonNull TextView closeTimeCountTv, @NonNull TextView closeTimeTv,
      @NonNull MaterialCardView createdTime, @NonNull TextView detailAddressTv,
      @NonNull TextView detailIssueTv, @NonNull TextView detailNameTv,
      @NonNull TextView detailPhoneTv, @NonNull TextView detailRechargeTv,
      @NonNull TextView infoTv, @NonNull RelativeLayout lineManBtn, @NonNull LinearLayout main,
      @NonNull TextView openTimeTv, @NonNull RelativeLayout priLayout,
      @NonNull TextInputEditText remarkEt, @NonNull TextInputLayout remarkeLayout,
      @NonNull MaterialCardView sec, @NonNull RelativeLayout statusBtn,
      @NonNull TextView textViewSpinnerLineMan, @NonNull TextView textViewSpinnerPri,
      @NonNull TextView textViewSpinnerStatus, @NonNull TextView textViewSpinnerTime,
      @NonNull TextView ticketCountTv, @NonNull RelativeLayout timeBtn,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton updateBtn) {
    this.rootView = rootView;
    this.closeTime = closeTime;
    this.closeTimeCountTv = closeTimeCountTv;
    this.closeTimeTv = closeTimeTv;
    this.createdTime = createdTime;
    this.detailAddressTv = detailAddressTv;
    this.detailIssueTv = detailIssueTv;
    this.detailNameTv = detailNameTv;
    this.detailPhoneTv = detailPhoneTv;
    this.detailRechargeTv = detailRechargeTv;
    this.infoTv = infoTv;
    this.lineManBtn = lineManBtn;
    this.main = main;
    this.openTimeTv = openTimeTv;
    this.priLayout = priLayout;
    this.remarkEt = remarkEt;
    this.remarkeLayout = remarkeLayout;
    this.sec = sec;
    this.statusBtn = statusBtn;
    this.textViewSpinnerLineMan = textViewSpinnerLineMan;
    this.textViewSpinnerPri = textViewSpinnerPri;
    this.textViewSpinnerStatus = textViewSpinnerStatus;
    this.textViewSpinnerTime = textViewSpinnerTime;
    this.ticketCountTv = ticketCountTv;
    this.timeBtn = timeBtn;
    this.toolbar = toolbar;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; handy for
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityEditTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true and a null parent, the
   * addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityEditTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root, not
    // the parent, so bind gets the right view; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_ticket, parent, false);
    // Attaching by hand after inflating keeps the root view as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for example one made by other means, as long as its type is
   * LinearLayout and it holds every id below.
   */
  @NonNull
  public static ActivityEditTicketBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id always holds the id being checked, so when a lookup fails and control jumps past the
    // block, id names the view that was missing.
    missingId: {
      // Checks run in this order and stop at the first null; if both closeTime and updateBtn were
      // missing, only closeTime would be reported.
      id = R.id.closeTime;
      MaterialCardView closeTime = ViewBindings.findChildViewById(rootView, id);
      if (closeTime == null) {
        break missingId;
      }

      id = R.id.closeTimeCountTv;
      TextView closeTimeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTimeCountTv == null) {
        break missingId;
      }

      id = R.id.closeTimeTv;
      TextView closeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTimeTv == null) {
        break missingId;
      }

      id = R.id.createdTime;
      MaterialCardView createdTime = ViewBindings.findChildViewById(rootView, id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.detailAddressTv;
      TextView detailAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressTv == null) {
        break missingId;
      }

      id = R.id.detailIssueTv;
      TextView detailIssueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailIssueTv == null) {
        break missingId;
      }

      id = R.id.detailNameTv;
      TextView detailNameTv = ViewBindings.findChildViewById(rootView, id);
      if (detailNameTv == null) {
        break missingId;
      }

      id = R.id.detailPhoneTv;
      TextView detailPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (detailPhoneTv == null) {
        break missingId;
      }

      id = R.id.detailRechargeTv;
      TextView detailRechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (detailRechargeTv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.lineManBtn;
      RelativeLayout lineManBtn = ViewBindings.findChildViewById(rootView, id);
      if (lineManBtn == null) {
        break missingId;
      }

      // The root is used directly with no lookup; a root of any other type throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.openTimeTv;
      TextView openTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (openTimeTv == null) {
        break missingId;
      }

      id = R.id.priLayout;
      RelativeLayout priLayout = ViewBindings.findChildViewById(rootView, id);
      if (priLayout == null) {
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

      id = R.id.sec;
      MaterialCardView sec = ViewBindings.findChildViewById(rootView, id);
      if (sec == null) {
        break missingId;
      }

      id = R.id.statusBtn;
      RelativeLayout statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.textViewSpinnerLineMan;
      TextView textViewSpinnerLineMan = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpinnerLineMan == null) {
        break missingId;
      }

      id = R.id.textViewSpinnerPri;
      TextView textViewSpinnerPri = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpinnerPri == null) {
        break missingId;
      }

      id = R.id.textViewSpinnerStatus;
      TextView textViewSpinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpinnerStatus == null) {
        break missingId;
      }

      id = R.id.textViewSpinnerTime;
      TextView textViewSpinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpinnerTime == null) {
        break missingId;
      }

      id = R.id.ticketCountTv;
      TextView ticketCountTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketCountTv == null) {
        break missingId;
      }

      id = R.id.timeBtn;
      RelativeLayout timeBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      MaterialButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the root is cast again for the rootView field,
      // so both fields point to the same LinearLayout.
      return new ActivityEditTicketBinding((LinearLayout) rootView, closeTime, closeTimeCountTv,
          closeTimeTv, createdTime, detailAddressTv, detailIssueTv, detailNameTv, detailPhoneTv,
          detailRechargeTv, infoTv, lineManBtn, main, openTimeTv, priLayout, remarkEt, remarkeLayout,
          sec, statusBtn, textViewSpinnerLineMan, textViewSpinnerPri, textViewSpinnerStatus,
          textViewSpinnerTime, ticketCountTv, timeBtn, toolbar, updateBtn);
    }
    // Turns the failed id into its full resource name, which ends in a form such as id/updateBtn,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so the failure shows the exact missing id instead of a later
    // null dereference in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
