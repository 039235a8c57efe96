/*
 * Ties each child view of the ticket_item layout to a typed, non-null field, so callers can reach
 * those views without looking them up. Callers either call inflate, which builds the layout and
 * hands its root to bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order. It then either returns a binding holding all of them or
 * throws, naming the first id it could not find. After construction the object only holds view
 * references and keeps no other state.
 */
package com.quadavio.phclineman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.quadavio.phclineman.R;

/**
 * Instances come only from bind, because the constructor is private, so every field below refers
 * to a view found under the same root.
 */
public final class TicketItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which gives callers the MaterialCardView type while
   * the interface only promises a View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView assignTv;

  @NonNull
  public final LinearLayout backgroundCard;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView closedAtTv;

  @NonNull
  public final LinearLayout closedByLayout;

  @NonNull
  public final TextView closedByTv;

  @NonNull
  public final TextView createdTv;

  /**
   * line1 to line3 are typed as plain View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView pirotyTv;

  @NonNull
  public final TextView problemTv;

  @NonNull
  public final TextView rechargeIDTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView step4;

  @NonNull
  public final LinearLayout stepProgressBar;

  @NonNull
  public final TextView userIDTv;

  /**
   * Takes the root plus one argument per field, in field order, and bind passes them in that same
   * order; adding a view means changing both this parameter list and the call in bind.
   */
  private TicketItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView addressTv,
      @NonNull LottieAnimationView animationView, @NonNull TextView assignTv,
      @NonNull LinearLayout backgroundCard, @NonNull TextView closeTv,
      @NonNull TextView closedAtTv, @NonNull LinearLayout closedByLayout,
      @NonNull TextView closedByTv, @NonNull TextView createdTv, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView nameTv,
      @NonNull TextView phoneTv, @NonNull TextView pirotyTv, @NonNull TextView problemTv,
      @NonNull TextView rechargeIDTv, @NonNull TextView remarkTv, @NonNull TextView statusTv,
      @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3,
      @NonNull TextView step4, @NonNull LinearLayout stepProgressBar, @NonNull TextView userIDTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.animationView = animationView;
    this.assignTv = assignTv;
    this.backgroundCard = backgroundCard;
    this.closeTv = closeTv;
    this.closedAtTv = closedAtTv;
    this.closedByLayout = closedByLayout;
    this.closedByTv = closedByTv;
    this.createdTv = createdTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.pirotyTv = pirotyTv;
    this.problemTv = problemTv;
    this.rechargeIDTv = rechargeIDTv;
    this.remarkTv = remarkTv;
    this.statusTv = statusTv;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.stepProgressBar = stepProgressBar;
    this.userIDTv = userIDTv;
  }

  /**
   * Returns the same card on every call; no new view is made here.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached root with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, and parent is passed only so the
    // root gets layout params suited to it. Attaching is then done by hand, so bind still receives
    // the layout root rather than the parent, which inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.ticket_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of a ticket_item layout. Each id must be found among its
   * descendants, and the root itself must be a MaterialCardView, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static TicketItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing; for example, if addressTv is found but animationView is not, the error names
    // animationView and no later id is checked.
    int id;
    // A labeled block replaces a chain of nested ifs: any missing view breaks out to the shared
    // error path below and skips construction.
    missingId: {
      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.assignTv;
      TextView assignTv = ViewBindings.findChildViewById(rootView, id);
      if (assignTv == null) {
        break missingId;
      }

      id = R.id.backgroundCard;
      LinearLayout backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.closedAtTv;
      TextView closedAtTv = ViewBindings.findChildViewById(rootView, id);
      if (closedAtTv == null) {
        break missingId;
      }

      id = R.id.closedByLayout;
      LinearLayout closedByLayout = ViewBindings.findChildViewById(rootView, id);
      if (closedByLayout == null) {
        break missingId;
      }

      id = R.id.closedByTv;
      TextView closedByTv = ViewBindings.findChildViewById(rootView, id);
      if (closedByTv == null) {
        break missingId;
      }

      id = R.id.createdTv;
      TextView createdTv = ViewBindings.findChildViewById(rootView, id);
      if (createdTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.pirotyTv;
      TextView pirotyTv = ViewBindings.findChildViewById(rootView, id);
      if (pirotyTv == null) {
        break missingId;
      }

      id = R.id.problemTv;
      TextView problemTv = ViewBindings.findChildViewById(rootView, id);
      if (problemTv == null) {
        break missingId;
      }

      id = R.id.rechargeIDTv;
      TextView rechargeIDTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeIDTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      TextView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      // The resource id here is step_progress_bar while the field is stepProgressBar; the id
      // spelling is the one that has to match the layout.
      id = R.id.step_progress_bar;
      LinearLayout stepProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressBar == null) {
        break missingId;
      }

      id = R.id.userIDTv;
      TextView userIDTv = ViewBindings.findChildViewById(rootView, id);
      if (userIDTv == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeeded, so none of the arguments is null.
      return new TicketItemBinding((MaterialCardView) rootView, addressTv, animationView,
          assignTv, backgroundCard, closeTv, closedAtTv, closedByLayout, closedByTv, createdTv,
          line1, line2, line3, nameTv, phoneTv, pirotyTv, problemTv, rechargeIDTv, remarkTv,
          statusTv, step1, step2, step3, step4, stepProgressBar, userIDTv);
    }
    // Turns the numeric id into its full resource name through the root's Resources, so the
    // exception message is readable; the method throws rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
