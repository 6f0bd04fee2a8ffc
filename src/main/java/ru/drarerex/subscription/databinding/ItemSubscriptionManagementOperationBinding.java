/*
 * Wraps the operation row layout, giving typed access to its date, name and value text views. The
 * inflate overloads load the layout and pass its root to bind. bind checks the three views in that
 * order and builds the instance only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.subscription.R;

public final class ItemSubscriptionManagementOperationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView valueTextView;

    /**
     * Only bind calls this private constructor, so an instance always holds all three views.
     */
    private ItemSubscriptionManagementOperationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateTextView, @NonNull TextView nameTextView, @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.nameTextView = nameTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent: no layout params are taken from a container and nothing is
     * attached.
     */
    @NonNull
    public static ItemSubscriptionManagementOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionManagementOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching happens below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_subscription_management_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionManagementOperationBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id holding the ID just looked up and jumps past the return to the
        // exception, so the first absent view in lookup order is the one reported.
        missingId: {
            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemSubscriptionManagementOperationBinding((ConstraintLayout) rootView, dateTextView,
                    nameTextView, valueTextView);
        }
        // Reached only by a break; the ID is converted to its resource name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
