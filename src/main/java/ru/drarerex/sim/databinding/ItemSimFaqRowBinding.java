/*
 * Gives typed access to the item_sim_faq_row layout, a ConstraintLayout root holding a name text
 * view and a value text view. inflate builds the layout and passes it to bind. bind checks both
 * text views in order and throws a NullPointerException naming the first one missing.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.sim.R;

public final class ItemSimFaqRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind assigns the one root view to both fields.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView valueTextView;

    private ItemSimFaqRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView nameTextView,
            @NonNull TextView valueTextView
    ) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.nameTextView = nameTextView;
        this.valueTextView = valueTextView;
    }

    @NonNull
    public static ItemSimFaqRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimFaqRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute layout parameters. Attaching is done separately below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_faq_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimFaqRowBinding bind(@NonNull View rootView) {
        int id;
        // Cast ahead of the lookups, so a root of another type fails with ClassCastException even
        // if both text views exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        missingId: {
            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            return new ItemSimFaqRowBinding(
                    (ConstraintLayout) rootView,
                    constraintLayout,
                    nameTextView,
                    valueTextView
            );
        }
        // If nameTextView is missing, id still equals R.id.nameTextView and valueTextView is never
        // checked. The message reports the name text view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
