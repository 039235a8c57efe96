/*
 * Binds the marketing_item layout, whose root is a MaterialCardView, to a holder with one TextView
 * field for each value the card shows, thirteen in all. The inflate methods inflate the layout and
 * pass its root to bind, which finds every text view below the card. bind builds the holder only
 * if all thirteen are present, so no field is ever null. The public final fields let code reach
 * each text view without doing its own ID lookup.
 */
package com.quadavio.phclineman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quadavio.phclineman.R;

public final class MarketingItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewCableCode;

  @NonNull
  public final TextView textViewCableLength;

  @NonNull
  public final TextView textViewFinalCable;

  @NonNull
  public final TextView textViewFinalConnectionCharge;

  @NonNull
  public final TextView textViewFinalLength;

  @NonNull
  public final TextView textViewId;

  @NonNull
  public final TextView textViewMoveCharge;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPhone;

  @NonNull
  public final TextView textViewSenderId;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewUsername;

  /**
   * Every parameter is a TextView, so swapping two arguments still compiles but binds the wrong
   * views. The argument order in bind must match this list position for position.
   */
  private MarketingItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textViewAddress, @NonNull TextView textViewCableCode,
      @NonNull TextView textViewCableLength, @NonNull TextView textViewFinalCable,
      @NonNull TextView textViewFinalConnectionCharge, @NonNull TextView textViewFinalLength,
      @NonNull TextView textViewId, @NonNull TextView textViewMoveCharge,
      @NonNull TextView textViewName, @NonNull TextView textViewPhone,
      @NonNull TextView textViewSenderId, @NonNull TextView textViewStatus,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.textViewAddress = textViewAddress;
    this.textViewCableCode = textViewCableCode;
    this.textViewCableLength = textViewCableLength;
    this.textViewFinalCable = textViewFinalCable;
    this.textViewFinalConnectionCharge = textViewFinalConnectionCharge;
    this.textViewFinalLength = textViewFinalLength;
    this.textViewId = textViewId;
    this.textViewMoveCharge = textViewMoveCharge;
    this.textViewName = textViewName;
    this.textViewPhone = textViewPhone;
    this.textViewSenderId = textViewSenderId;
    this.textViewStatus = textViewStatus;
    this.textViewUsername = textViewUsername;
  }

  /**
   * Returns the card typed as MaterialCardView, so card-specific methods are reachable without a
   * cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the card rather than the parent. When
    // a parent is given it still supplies the card's layout parameters, and attaching, which needs
    // a non-null parent, happens only through the addView below.
    View root = inflater.inflate(R.layout.marketing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thirteen lookups run one after another in the order below, each searching below rootView.
   * If any view is absent the method throws without constructing anything, so a partly bound card
   * never reaches a caller.
   */
  @NonNull
  public static MarketingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Because id is reassigned before every lookup, at the break it still holds the ID that
      // failed. For example, if the address and phone views are both missing, only the address ID
      // is reported, since its check comes first.
      id = R.id.text_view_address;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.text_view_cable_code;
      TextView textViewCableCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCableCode == null) {
        break missingId;
      }

      id = R.id.text_view_cable_length;
      TextView textViewCableLength = ViewBindings.findChildViewById(rootView, id);
      if (textViewCableLength == null) {
        break missingId;
      }

      id = R.id.text_view_final_cable;
      TextView textViewFinalCable = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinalCable == null) {
        break missingId;
      }

      id = R.id.text_view_final_connection_charge;
      TextView textViewFinalConnectionCharge = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinalConnectionCharge == null) {
        break missingId;
      }

      id = R.id.text_view_final_length;
      TextView textViewFinalLength = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinalLength == null) {
        break missingId;
      }

      id = R.id.text_view_id;
      TextView textViewId = ViewBindings.findChildViewById(rootView, id);
      if (textViewId == null) {
        break missingId;
      }

      id = R.id.text_view_move_charge;
      TextView textViewMoveCharge = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveCharge == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_phone;
      TextView textViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.text_view_sender_id;
      TextView textViewSenderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewSenderId == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.text_view_username;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type raises
      // ClassCastException before the holder exists.
      return new MarketingItemBinding((MaterialCardView) rootView, textViewAddress,
          textViewCableCode, textViewCableLength, textViewFinalCable,
          textViewFinalConnectionCharge, textViewFinalLength, textViewId, textViewMoveCharge,
          textViewName, textViewPhone, textViewSenderId, textViewStatus, textViewUsername);
    }
    // The resource name is fully qualified, for example
    // com.quadavio.phclineman:id/text_view_phone, which names the exact view absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
