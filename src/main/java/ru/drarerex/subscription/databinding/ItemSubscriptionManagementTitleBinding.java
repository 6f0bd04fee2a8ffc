/*
 * View binding for the item_subscription_management_title layout, holding its FrameLayout root and
 * nameTextView. The inflate methods inflate the layout, optionally add it to a parent, and hand
 * the result to bind. bind looks up the required child by id and either builds the binding or
 * throws an error that names the missing id.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.subscription.R;

public final class ItemSubscriptionManagementTitleBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView nameTextView;

    private ItemSubscriptionManagementTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionManagementTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root has no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionManagementTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself rather than the
        // parent; attaching is then done by hand.
        View root = inflater.inflate(R.layout.item_subscription_management_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionManagementTitleBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: a failed lookup breaks out with id still holding the id that failed,
        // which the error path below uses.
        missingId:
        {
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new ItemSubscriptionManagementTitleBinding((FrameLayout) rootView, nameTextView);
        }
        // Turns the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
