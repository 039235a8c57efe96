/*
 * Wraps the custom_spinner_item layout, whose root is a single TextView with no bound children.
 * bind therefore makes no id lookups, and the binding exposes only that root.
 */
package com.quadavio.phclineman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadavio.phclineman.R;

public final class CustomSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private CustomSpinnerItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        // Returns the TextView that makes up the whole layout.
        return rootView;
    }

    /**
     * Inflates bindings for a layout resource.
     */
    @NonNull
    public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates bindings for a layout resource.
     */
    @NonNull
    public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout parameters only; attaching is done by the explicit
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given @{link View} to bindings within a layout resource.
     */
    @NonNull
    public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
        // The only check bind makes: a null root throws NullPointerException with the message
        // rootView. A non-null view that is not a TextView fails in the cast below with
        // ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CustomSpinnerItemBinding((TextView) rootView);
    }
}
