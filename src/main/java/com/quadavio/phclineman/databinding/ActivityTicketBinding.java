/*
 * Holds typed references to the activity_ticket layout: its root LinearLayout, a floating action
 * button, a TabLayout, a toolbar and a ViewPager2. The inflate overloads inflate the layout and
 * pass its root to bind. bind checks the four child ids one after another and returns a binding
 * only if all are found; otherwise it throws with the resource name of the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.quadavio.phclineman.R;

public final class ActivityTicketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FloatingActionButton createTicketBtn;

    /**
     * The root view again, under the name main, so main and getRoot() are one object.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityTicketBinding(@NonNull LinearLayout rootView,
            @NonNull FloatingActionButton createTicketBtn, @NonNull LinearLayout main,
            @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.createTicketBtn = createTicketBtn;
        this.main = main;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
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
    public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates bindings for a layout resource.
     */
    @NonNull
    public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout parameters but not attached; the addView below attaches
        // it and throws if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given @{link View} to bindings within a layout resource.
     */
    @NonNull
    public static ActivityTicketBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips to the error code with id still holding the id whose lookup returned
        // null.
        missingId: {
            id = R.id.createTicketBtn;
            FloatingActionButton createTicketBtn = ViewBindings.findChildViewById(rootView, id);
            if (createTicketBtn == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout fails
            // here with ClassCastException after createTicketBtn was found.
            LinearLayout main = (LinearLayout) rootView;

            // Lookup uses tab_layout, and later view_pager, while the fields are named tabLayout
            // and viewPager.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityTicketBinding((LinearLayout) rootView, createTicketBtn, main, tabLayout,
                    toolbar, viewPager);
        }
        // For example, if createTicketBtn, tab_layout and toolbar are present but view_pager is
        // not, id is R.id.view_pager here and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
