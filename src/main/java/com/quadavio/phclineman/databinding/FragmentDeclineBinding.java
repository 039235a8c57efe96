/*
 * Binds the fragment_decline layout to a holder of its root LinearLayout, its myTicketRecycler
 * list and its swip refresh layout. The inflate overloads inflate the layout and delegate to bind,
 * which resolves each child by ID under the root. The holder is built only once every child is
 * found, so its public fields are never null.
 */
package com.quadavio.phclineman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadavio.phclineman.R;

public final class FragmentDeclineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myTicketRecycler;

  @NonNull
  public final SwipeRefreshLayout swip;

  private FragmentDeclineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myTicketRecycler, @NonNull SwipeRefreshLayout swip) {
    this.rootView = rootView;
    this.myTicketRecycler = myTicketRecycler;
    this.swip = swip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeclineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeclineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which bind needs. Attaching
    // happens afterwards through addView, so attachToParent set to true requires a parent.
    View root = inflater.inflate(R.layout.fragment_decline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeclineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // myTicketRecycler is checked first, so it is the ID named when both views are missing.
      id = R.id.myTicketRecycler;
      RecyclerView myTicketRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myTicketRecycler == null) {
        break missingId;
      }

      id = R.id.swip;
      SwipeRefreshLayout swip = ViewBindings.findChildViewById(rootView, id);
      if (swip == null) {
        break missingId;
      }

      return new FragmentDeclineBinding((LinearLayout) rootView, myTicketRecycler, swip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
