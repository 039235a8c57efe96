/*
 * Holds typed references to the activity_marketing_list layout: its root LinearLayout plus a
 * floating action button, a TabLayout, a toolbar and a ViewPager2. The inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by id and builds the object only
 * when all of them are present; otherwise it throws, naming the first id it could not find.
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

public final class ActivityMarketingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FloatingActionButton createMarketing;

    /**
     * Same object as rootView; bind assigns it from the root rather than by lookup.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityMarketingListBinding(@NonNull LinearLayout rootView,
            @NonNull FloatingActionButton createMarketing, @NonNull LinearLayout main,
            @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.createMarketing = createMarketing;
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
    public static ActivityMarketingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates bindings for a layout resource.
     */
    @NonNull
    public static ActivityMarketingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root takes its layout parameters from
        // parent. Attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_marketing_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given @{link View} to bindings within a layout resource.
     */
    @NonNull
    public static ActivityMarketingListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was not found.
        // A view found under an id but of the wrong type fails the assignment with
        // ClassCastException instead.
        missingId: {
            id = R.id.createMarketing;
            FloatingActionButton createMarketing = ViewBindings.findChildViewById(rootView, id);
            if (createMarketing == null) {
                break missingId;
            }

            LinearLayout main = (LinearLayout) rootView;

            // The resource id is tab_layout while the field is tabLayout, and view_pager below
            // maps to viewPager the same way.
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

            // Only reached when all four lookups succeeded; the root is cast to LinearLayout for
            // both rootView and main.
            return new ActivityMarketingListBinding((LinearLayout) rootView, createMarketing, main,
                    tabLayout, toolbar, viewPager);
        }
        // For example, if the layout has createMarketing but no tab_layout, id is R.id.tab_layout
        // when the block is left, and the exception message ends with that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
