/*
 * Wraps the fragment_pending_ticket layout in a holder that exposes its swip refresh layout and
 * ticketRecyclerView along with the LinearLayout root. Inflation and binding are split: the
 * inflate methods only produce the view tree and optionally attach it, and bind does the ID
 * lookups. bind alone can therefore wrap a tree inflated by other code.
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

public final class FragmentPendingTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swip;

  @NonNull
  public final RecyclerView ticketRecyclerView;

  private FragmentPendingTicketBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swip, @NonNull RecyclerView ticketRecyclerView) {
    this.rootView = rootView;
    this.swip = swip;
    this.ticketRecyclerView = ticketRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The view is neither parented nor attached, and
    // its root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingTicketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // A missing swip stops the search before ticketRecyclerView is looked up, so only the first
      // absent ID appears in the exception.
      id = R.id.swip;
      SwipeRefreshLayout swip = ViewBindings.findChildViewById(rootView, id);
      if (swip == null) {
        break missingId;
      }

      id = R.id.ticketRecyclerView;
      RecyclerView ticketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketRecyclerView == null) {
        break missingId;
      }

      return new FragmentPendingTicketBinding((LinearLayout) rootView, swip, ticketRecyclerView);
    }
    // getResourceName turns the int ID back into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
