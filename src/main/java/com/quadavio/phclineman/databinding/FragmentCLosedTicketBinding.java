/*
 * Holds typed references to the fragment_c_losed_ticket layout: a LinearLayout root, a
 * SwipeRefreshLayout bound as swip and a RecyclerView bound as ticketRecyclerView. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up swip and then
 * ticketRecyclerView by id, and either builds the binding with both or throws for the first one
 * missing.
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

public final class FragmentCLosedTicketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id swip and cast to SwipeRefreshLayout; a view of another type under that id
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final SwipeRefreshLayout swip;

    /**
     * Found under the id ticketRecyclerView; non-null once bind has returned.
     */
    @NonNull
    public final RecyclerView ticketRecyclerView;

    private FragmentCLosedTicketBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout swip, @NonNull RecyclerView ticketRecyclerView) {
        this.rootView = rootView;
        this.swip = swip;
        this.ticketRecyclerView = ticketRecyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates bindings for a layout resource.
     */
    @NonNull
    public static FragmentCLosedTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates bindings for a layout resource.
     */
    @NonNull
    public static FragmentCLosedTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for the root's layout parameters; the explicit addView below attaches
        // it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_c_losed_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given @{link View} to bindings within a layout resource.
     */
    @NonNull
    public static FragmentCLosedTicketBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the error code, with id still holding the id that
        // was not found.
        missingId: {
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

            // Reached only when both lookups returned views; the root is cast to LinearLayout
            // here.
            return new FragmentCLosedTicketBinding((LinearLayout) rootView, swip, ticketRecyclerView);
        }
        // For example, if swip is absent, the first lookup breaks with id equal to R.id.swip and
        // the message names that id; ticketRecyclerView is then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
