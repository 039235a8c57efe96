/*
 * Gives typed access to the custom_spinner_item_with_icon layout: a LinearLayout root holding an
 * ImageView and a TextView. The inflate overloads inflate the layout and hand its root to bind.
 * bind finds the icon and then the text by id, and throws for the first one that is absent, so a
 * returned binding has both views set.
 */
package com.quadavio.phclineman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadavio.phclineman.R;

public final class CustomSpinnerItemWithIconBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id item_icon; non-null once bind has returned.
     */
    @NonNull
    public final ImageView itemIcon;

    /**
     * Found under the id item_text; non-null once bind has returned.
     */
    @NonNull
    public final TextView itemText;

    private CustomSpinnerItemWithIconBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemIcon, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.itemText = itemText;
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
    public static CustomSpinnerItemWithIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates bindings for a layout resource.
     */
    @NonNull
    public static CustomSpinnerItemWithIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout parameters from parent but is attached only by the addView below,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.custom_spinner_item_with_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given @{link View} to bindings within a layout resource.
     */
    @NonNull
    public static CustomSpinnerItemWithIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so a break leaves it naming the view that was not
            // found.
            id = R.id.item_icon;
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.item_text;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, only after both lookups succeeded; a root of
            // another type throws ClassCastException at this point.
            return new CustomSpinnerItemWithIconBinding((LinearLayout) rootView, itemIcon, itemText);
        }
        // For example, if item_icon is found but item_text is not, id is R.id.item_text and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
