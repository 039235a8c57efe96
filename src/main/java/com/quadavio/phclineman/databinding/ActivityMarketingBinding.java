/*
 * Holds typed references to the views of the activity_marketing layout, so callers reach them as
 * fields instead of looking each one up by id. A caller gets an instance from one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or from bind directly on a view
 * that is already inflated. bind looks up each required child by resource id in a fixed order. If
 * it finds them all, it passes them to the private constructor; at the first one that is absent it
 * stops and throws. Every field is final and assigned once, so an instance keeps pointing at the
 * views that existed when bind ran.
 */
package com.quadavio.phclineman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public final class ActivityMarketingBinding implements ViewBinding {
    /**
     * The view passed to bind and returned by getRoot. It is the same object as main, because bind
     * casts rootView to LinearLayout for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null once constructed, since bind reaches the constructor only after this lookup and
     * every other lookup returned a view. The same holds for each public field below.
     */
    @NonNull
    public final MaterialButton addBtn;

    @NonNull
    public final LinearLayout additionalFieldsContainer;

    @NonNull
    public final TextInputEditText cableCodeEt;

    @NonNull
    public final TextInputLayout fcc;

    @NonNull
    public final TextInputEditText finalCableEt;

    @NonNull
    public final TextInputEditText finalConnectionChargeEt;

    @NonNull
    public final TextInputEditText locationEt;

    @NonNull
    public final TextInputLayout locationLayout;

    /**
     * Not found by id: bind fills it with the root view itself, so main and getRoot() return one
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final LinearLayout mainFieldsContainer;

    @NonNull
    public final TextInputEditText nameEt;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputEditText phoneEt;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputEditText possibleCableEt;

    @NonNull
    public final TextInputEditText possibleConnectionChargeEt;

    @NonNull
    public final TextInputLayout priLayout;

    @NonNull
    public final TextInputLayout rechargeLayout;

    @NonNull
    public final TextInputEditText referbyEt;

    /**
     * A Spinner, held separately from the text field referbyEt; bind requires both ids to be
     * present, so the layout has to contain both views.
     */
    @NonNull
    public final Spinner referbySpinner;

    @NonNull
    public final TextInputLayout referenceLayoutContainer;

    /**
     * Typed as MaterialAutoCompleteTextView. A view under this id of another type makes bind fail
     * with ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final MaterialAutoCompleteTextView referenceUserID;

    @NonNull
    public final TextInputEditText remarkEt;

    @NonNull
    public final MaterialButton seeMoreBtn;

    @NonNull
    public final TextView textViewSpinnerTime;

    /**
     * Typed as RelativeLayout; bind casts whatever view carries the id timeBtn to this type.
     */
    @NonNull
    public final RelativeLayout timeBtn;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputEditText useNameEt;

    @NonNull
    public final TextInputLayout userNameLayout;

    /**
     * Private, so instances come only from bind, which has already confirmed that each child view
     * was found. It stores the 30 arguments without further checks, in the same order the fields
     * are declared, with rootView first.
     */
    private ActivityMarketingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addBtn,
            @NonNull LinearLayout additionalFieldsContainer, @NonNull TextInputEditText cableCodeEt,
            @NonNull TextInputLayout fcc, @NonNull TextInputEditText finalCableEt,
            @NonNull TextInputEditText finalConnectionChargeEt, @NonNull TextInputEditText locationEt,
            @NonNull TextInputLayout locationLayout, @NonNull LinearLayout main,
            @NonNull LinearLayout mainFieldsContainer, @NonNull TextInputEditText nameEt,
            @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText phoneEt,
            @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText possibleCableEt,
            @NonNull TextInputEditText possibleConnectionChargeEt, @NonNull TextInputLayout priLayout,
            @NonNull TextInputLayout rechargeLayout, @NonNull TextInputEditText referbyEt,
            @NonNull Spinner referbySpinner, @NonNull TextInputLayout referenceLayoutContainer,
            @NonNull MaterialAutoCompleteTextView referenceUserID, @NonNull TextInputEditText remarkEt,
            @NonNull MaterialButton seeMoreBtn, @NonNull TextView textViewSpinnerTime,
            @NonNull RelativeLayout timeBtn, @NonNull MaterialToolbar toolbar,
            @NonNull TextInputEditText useNameEt, @NonNull TextInputLayout userNameLayout) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.additionalFieldsContainer = additionalFieldsContainer;
        this.cableCodeEt = cableCodeEt;
        this.fcc = fcc;
        this.finalCableEt = finalCableEt;
        this.finalConnectionChargeEt = finalConnectionChargeEt;
        this.locationEt = locationEt;
        this.locationLayout = locationLayout;
        this.main = main;
        this.mainFieldsContainer = mainFieldsContainer;
        this.nameEt = nameEt;
        this.nameLayout = nameLayout;
        this.phoneEt = phoneEt;
        this.phoneLayout = phoneLayout;
        this.possibleCableEt = possibleCableEt;
        this.possibleConnectionChargeEt = possibleConnectionChargeEt;
        this.priLayout = priLayout;
        this.rechargeLayout = rechargeLayout;
        this.referbyEt = referbyEt;
        this.referbySpinner = referbySpinner;
        this.referenceLayoutContainer = referenceLayoutContainer;
        this.referenceUserID = referenceUserID;
        this.remarkEt = remarkEt;
        this.seeMoreBtn = seeMoreBtn;
        this.textViewSpinnerTime = textViewSpinnerTime;
        this.timeBtn = timeBtn;
        this.toolbar = toolbar;
        this.useNameEt = useNameEt;
        this.userNameLayout = userNameLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the top-level LinearLayout that contains every bound view; it is the same object
        // as main.
        return rootView;
    }

    /**
     * Inflates bindings for a layout resource.
     */
    @NonNull
    public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root therefore gets no layout parameters from a parent and
        // is not attached anywhere; the caller has to add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates bindings for a layout resource.
     */
    @NonNull
    public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from parent. The attach step is left to the explicit addView below, so bind
        // runs on the layout's own root in both cases.
        View root = inflater.inflate(R.layout.activity_marketing, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the inflated root, not parent, so its lookups stay within this layout's views
        // even when parent holds other views.
        return bind(root);
    }

    /**
     * Binds the given @{link View} to bindings within a layout resource.
     */
    @NonNull
    public static ActivityMarketingBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails and control leaves the block, id still
        // names the view that was not found.
        int id;
        // Labeled block: each break missingId skips the remaining lookups and the return, and
        // jumps to the error code after the block. The block itself can only end by returning.
        missingId: {
            id = R.id.addBtn;
            // findChildViewById returns null when no view under rootView carries this id. The
            // result is cast to MaterialButton on assignment, so a view of another type raises
            // ClassCastException here instead of taking the null path.
            MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
            if (addBtn == null) {
                break missingId;
            }

            id = R.id.additionalFieldsContainer;
            LinearLayout additionalFieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (additionalFieldsContainer == null) {
                break missingId;
            }

            id = R.id.cableCodeEt;
            TextInputEditText cableCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (cableCodeEt == null) {
                break missingId;
            }

            id = R.id.fcc;
            TextInputLayout fcc = ViewBindings.findChildViewById(rootView, id);
            if (fcc == null) {
                break missingId;
            }

            id = R.id.finalCableEt;
            TextInputEditText finalCableEt = ViewBindings.findChildViewById(rootView, id);
            if (finalCableEt == null) {
                break missingId;
            }

            id = R.id.finalConnectionChargeEt;
            TextInputEditText finalConnectionChargeEt = ViewBindings.findChildViewById(rootView, id);
            if (finalConnectionChargeEt == null) {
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

            // The root fills main without a lookup. The cast throws ClassCastException if rootView
            // is not a LinearLayout, and it does so after the first eight lookups have already
            // succeeded.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.mainFieldsContainer;
            LinearLayout mainFieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainFieldsContainer == null) {
                break missingId;
            }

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

            id = R.id.possibleCableEt;
            TextInputEditText possibleCableEt = ViewBindings.findChildViewById(rootView, id);
            if (possibleCableEt == null) {
                break missingId;
            }

            id = R.id.possibleConnectionChargeEt;
            TextInputEditText possibleConnectionChargeEt = ViewBindings.findChildViewById(rootView, id);
            if (possibleConnectionChargeEt == null) {
                break missingId;
            }

            id = R.id.priLayout;
            TextInputLayout priLayout = ViewBindings.findChildViewById(rootView, id);
            if (priLayout == null) {
                break missingId;
            }

            id = R.id.rechargeLayout;
            TextInputLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
            if (rechargeLayout == null) {
                break missingId;
            }

            id = R.id.referbyEt;
            TextInputEditText referbyEt = ViewBindings.findChildViewById(rootView, id);
            if (referbyEt == null) {
                break missingId;
            }

            id = R.id.referbySpinner;
            // Same pattern as the text fields, but the view found under referbySpinner has to be a
            // Spinner for the assignment to succeed.
            Spinner referbySpinner = ViewBindings.findChildViewById(rootView, id);
            if (referbySpinner == null) {
                break missingId;
            }

            id = R.id.referenceLayoutContainer;
            TextInputLayout referenceLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (referenceLayoutContainer == null) {
                break missingId;
            }

            id = R.id.referenceUserID;
            MaterialAutoCompleteTextView referenceUserID = ViewBindings.findChildViewById(rootView, id);
            if (referenceUserID == null) {
                break missingId;
            }

            id = R.id.remarkEt;
            TextInputEditText remarkEt = ViewBindings.findChildViewById(rootView, id);
            if (remarkEt == null) {
                break missingId;
            }

            id = R.id.seeMoreBtn;
            MaterialButton seeMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (seeMoreBtn == null) {
                break missingId;
            }

            id = R.id.textViewSpinnerTime;
            TextView textViewSpinnerTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewSpinnerTime == null) {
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

            id = R.id.useNameEt;
            TextInputEditText useNameEt = ViewBindings.findChildViewById(rootView, id);
            if (useNameEt == null) {
                break missingId;
            }

            id = R.id.userNameLayout;
            TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (userNameLayout == null) {
                break missingId;
            }

            // Reached only when all 28 lookups returned views. rootView is cast again for the root
            // field, which gives the same object already held in main.
            return new ActivityMarketingBinding((LinearLayout) rootView, addBtn,
                    additionalFieldsContainer, cableCodeEt, fcc, finalCableEt,
                    finalConnectionChargeEt, locationEt, locationLayout, main, mainFieldsContainer,
                    nameEt, nameLayout, phoneEt, phoneLayout, possibleCableEt,
                    possibleConnectionChargeEt, priLayout, rechargeLayout, referbyEt, referbySpinner,
                    referenceLayoutContainer, referenceUserID, remarkEt, seeMoreBtn,
                    textViewSpinnerTime, timeBtn, toolbar, useNameEt, userNameLayout);
        }
        // Reached only through a break, with id holding the first absent id in lookup order. For
        // example, if addBtn through mainFieldsContainer are found but nameEt is not,
        // getResourceName gives the full name of R.id.nameEt, of the form package:id/nameEt.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException naming the view, so a layout that lacks a view fails at bind
        // time instead of leaving a null field for later code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
