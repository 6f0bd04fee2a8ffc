/*
 * Holds typed references to the views of the subscription management header layout, so callers
 * reach the action button, the status texts and the payment method block without repeated lookups.
 * Either inflate overload loads the layout and hands its root to bind. bind finds each required
 * child by ID in a fixed order and builds the instance only when all of them are present. The
 * payment method block is itself wrapped by ItemSubscriptionPaymentMethodBinding.bind, so that
 * nested layout's own required views are checked too. A missing view stops binding with a
 * NullPointerException naming the first absent ID.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.subscription.R;

public final class ItemSubscriptionManagementHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ItemSubscriptionPaymentMethodBinding paymentMethodLayout;

    @NonNull
    public final TextView paymentMethodTextView;

    @NonNull
    public final TextView subscribeStatusTextView;

    @NonNull
    public final TextView subscribeStatusValueTextView;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded; each final
     * field is set once here.
     */
    private ItemSubscriptionManagementHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button actionButton, @NonNull ItemSubscriptionPaymentMethodBinding paymentMethodLayout,
            @NonNull TextView paymentMethodTextView, @NonNull TextView subscribeStatusTextView,
            @NonNull TextView subscribeStatusValueTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.paymentMethodLayout = paymentMethodLayout;
        this.paymentMethodTextView = paymentMethodTextView;
        this.subscribeStatusTextView = subscribeStatusTextView;
        this.subscribeStatusValueTextView = subscribeStatusValueTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static ItemSubscriptionManagementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionManagementHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the flag below alone decides attaching; a
        // non-null parent still supplies layout params for the root. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_subscription_management_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionManagementHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for failures: each break skips the return and
        // leaves id set to the ID that was not found, so the exception below reports the first
        // missing view in lookup order.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.paymentMethodLayout;
            View paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodLayout == null) {
                break missingId;
            }
            // The found view is wrapped in its own binding; that call throws if any of the nested
            // layout's required views is absent, or fails its cast if the nested root is not a
            // ConstraintLayout.
            ItemSubscriptionPaymentMethodBinding binding_paymentMethodLayout = ItemSubscriptionPaymentMethodBinding.bind(paymentMethodLayout);

            id = R.id.paymentMethodTextView;
            TextView paymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodTextView == null) {
                break missingId;
            }

            id = R.id.subscribeStatusTextView;
            TextView subscribeStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (subscribeStatusTextView == null) {
                break missingId;
            }

            id = R.id.subscribeStatusValueTextView;
            TextView subscribeStatusValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (subscribeStatusValueTextView == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; any other type
            // fails here with a ClassCastException.
            return new ItemSubscriptionManagementHeaderBinding((ConstraintLayout) rootView, actionButton,
                    binding_paymentMethodLayout, paymentMethodTextView, subscribeStatusTextView,
                    subscribeStatusValueTextView
            );
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
