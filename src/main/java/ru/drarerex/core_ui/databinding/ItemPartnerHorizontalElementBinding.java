/*
 * Binds an item_partner_horizontal_element view tree, whose root must be a ConstraintLayout, to
 * two TextView references found by id. inflate builds the tree and passes it to bind, which
 * returns an instance only when both views are present and throws otherwise.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ItemPartnerHorizontalElementBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView valueTextView;

    private ItemPartnerHorizontalElementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTextView,
                                                @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPartnerHorizontalElementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without layout params taken from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPartnerHorizontalElementBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only shapes layout params; addView below
        // attaches when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_partner_horizontal_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPartnerHorizontalElementBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id currently being searched, so if nameTextView is found but
        // valueTextView is not, the exception below names valueTextView.
        missingId: {
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView != null) {
                id = R.id.valueTextView;
                TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
                if (valueTextView != null) {
                    return new ItemPartnerHorizontalElementBinding((ConstraintLayout) rootView, nameTextView, valueTextView);
                }
            }
        }
        // Reached only after a failed lookup; converts the stored id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
