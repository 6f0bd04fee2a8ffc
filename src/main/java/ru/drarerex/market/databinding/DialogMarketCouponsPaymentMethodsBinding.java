/*
 * Holds direct references to the views of the dialog_market_coupons_payment_methods layout: a
 * ConstraintLayout root and six required child views. inflate builds the view tree and passes it
 * to bind. bind searches for each child in a fixed order and constructs the binding only if all
 * six are found; otherwise it throws with the name of the first missing id. The fields are final
 * and set once by the private constructor.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class DialogMarketCouponsPaymentMethodsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as ConstraintLayout, narrowing the View return type of
     * the interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null after bind returns, since a missing view makes bind
     * throw before construction.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView clearTextView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public static DialogMarketCouponsPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the XML layout params of the root are ignored and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMarketCouponsPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params; attaching happens below when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_market_coupons_payment_methods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarketCouponsPaymentMethodsBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the throw after a break reports the right view.
        int id;
        // Any null lookup breaks out of this labelled block, past the return, into the throw; the
        // label and the later String local may share a name because Java keeps them in separate
        // namespaces.
        missingId:
        {
            id = R.id.actionButton;
            // The generic lookup is cast to the type of the local variable, so a view with a
            // matching id but the wrong class throws ClassCastException here instead of reaching
            // the missing-id message.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.clearTextView;
            TextView clearTextView = ViewBindings.findChildViewById(rootView, id);
            if (clearTextView == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.dragImageView;
            ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root must be a ConstraintLayout or
            // this cast fails.
            return new DialogMarketCouponsPaymentMethodsBinding((ConstraintLayout) rootView, actionButton,
                    clearTextView, containerLayout, dragImageView, scrollView, titleTextView);
        }
        // Worked case: with scrollView absent, the four earlier lookups pass, id becomes
        // R.id.scrollView, and the message ends in the full package:id/scrollView name;
        // titleTextView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogMarketCouponsPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull Button actionButton,
                                                     @NonNull TextView clearTextView,
                                                     @NonNull LinearLayout containerLayout,
                                                     @NonNull ImageView dragImageView,
                                                     @NonNull NestedScrollView scrollView,
                                                     @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.clearTextView = clearTextView;
        this.containerLayout = containerLayout;
        this.dragImageView = dragImageView;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
    }
}
