/*
 * Binds the payment method item layout, exposing its three image views and two text views as final
 * fields. Inflation goes through inflate and then bind, which looks up the five views in a fixed
 * order and returns a binding only when all are found. The same bind is also reached from
 * ItemSubscriptionManagementHeaderBinding.bind, which passes it the view found under
 * R.id.paymentMethodLayout. That view must therefore contain this layout's children and be a
 * ConstraintLayout itself.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.subscription.R;

public final class ItemSubscriptionPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionImageView;

    @NonNull
    public final ImageView cardImageView;

    @NonNull
    public final ImageView lineImageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView statusTextView;

    /**
     * Private; bind is the only caller, so a constructed instance never has a missing view.
     */
    private ItemSubscriptionPaymentMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView actionImageView, @NonNull ImageView cardImageView,
            @NonNull ImageView lineImageView, @NonNull TextView nameTextView,
            @NonNull TextView statusTextView) {
        this.rootView = rootView;
        this.actionImageView = actionImageView;
        this.cardImageView = cardImageView;
        this.lineImageView = lineImageView;
        this.nameTextView = nameTextView;
        this.statusTextView = statusTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ItemSubscriptionPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the check below rather than the inflater; with attachToParent
        // true, the parent must not be null.
        View root = inflater.inflate(R.layout.item_subscription_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionPaymentMethodBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the return and carries the failing ID in id. For example,
        // if cardImageView is absent, id is R.id.cardImageView and the error names that resource.
        missingId: {
            id = R.id.actionImageView;
            ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
            if (actionImageView == null) {
                break missingId;
            }

            id = R.id.cardImageView;
            ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
            if (cardImageView == null) {
                break missingId;
            }

            id = R.id.lineImageView;
            ImageView lineImageView = ViewBindings.findChildViewById(rootView, id);
            if (lineImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout fails this cast.
            return new ItemSubscriptionPaymentMethodBinding((ConstraintLayout) rootView, actionImageView,
                    cardImageView, lineImageView, nameTextView, statusTextView);
        }
        // Only a failed lookup reaches here; the numeric ID becomes its resource name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
