/*
 * Binds the main screen's layout to typed references: the inflate overloads build
 * R.layout.activity_main and pass its root to bind, which finds the spinner, cards, text views and
 * toolbar by id and passes them to the private constructor. The root LinearLayout is also stored
 * as main. Lookups stop at the first missing id and raise an error naming it, so every field of a
 * returned binding refers to a real view in that tree.
 */
package com.quadavio.phclineman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.quadavio.phclineman.R;

/**
 * Exposes ten public views plus the private root; none can be reassigned after bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final MaterialCardView liveChat;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialCardView marketing;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final MaterialCardView profileContainer;

  @NonNull
  public final MaterialCardView ticket;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private; only bind calls it, after each lookup has passed its null check.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imageContainer,
      @NonNull Spinner languageSpinner, @NonNull MaterialCardView liveChat,
      @NonNull LinearLayout main, @NonNull MaterialCardView marketing, @NonNull TextView noticeTv,
      @NonNull MaterialCardView profileContainer, @NonNull MaterialCardView ticket,
      @NonNull MaterialToolbar toolbar, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.languageSpinner = languageSpinner;
    this.liveChat = liveChat;
    this.main = main;
    this.marketing = marketing;
    this.noticeTv = noticeTv;
    this.profileContainer = profileContainer;
    this.ticket = ticket;
    this.toolbar = toolbar;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view whose root is a LinearLayout holding all nine ids; the first id
   * missing is reported and the rest are not looked up.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // The layout id is language_spinner while the field is languageSpinner, so an error for this
      // view shows the underscore name.
      id = R.id.language_spinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.liveChat;
      MaterialCardView liveChat = ViewBindings.findChildViewById(rootView, id);
      if (liveChat == null) {
        break missingId;
      }

      // The root is reused as main; a non-LinearLayout root throws ClassCastException here instead
      // of the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.marketing;
      MaterialCardView marketing = ViewBindings.findChildViewById(rootView, id);
      if (marketing == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      MaterialCardView profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.ticket;
      MaterialCardView ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView and main receive the same object.
      return new ActivityMainBinding((LinearLayout) rootView, imageContainer, languageSpinner,
          liveChat, main, marketing, noticeTv, profileContainer, ticket, toolbar, userNameTv);
    }
    // Looks up the full resource name of the id that failed, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
