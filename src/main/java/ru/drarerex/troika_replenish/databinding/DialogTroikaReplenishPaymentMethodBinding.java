/*
 * Binds the payment-method dialog layout: a LinearLayout container, a drag image and a title under
 * a ConstraintLayout root. inflate creates the view and delegates to bind, which requires all
 * three ids and keeps the views in final fields.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.troika_replenish.R;

public final class DialogTroikaReplenishPaymentMethodBinding {
    public final LinearLayout container;
    public final ImageView dragImageView;

    public final TextView titleTextView;

    /**
     * Reachable only through getRoot, and typed by the cast in bind.
     */
    private final ConstraintLayout rootView;

    private DialogTroikaReplenishPaymentMethodBinding(ConstraintLayout rootView, LinearLayout container, ImageView dragImageView, TextView titleTextView) {
        this.rootView = rootView;
        this.container = container;
        this.dragImageView = dragImageView;
        this.titleTextView = titleTextView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogTroikaReplenishPaymentMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached, and attaching happens only through addView when
     * attachToParent is true, which needs a non-null parent.
     */
    public static DialogTroikaReplenishPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_troika_replenish_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up container, dragImageView and titleTextView in that order. The first one not found
     * throws a NullPointerException whose message holds that id's resource name, and later ids are
     * not checked.
     */
    public static DialogTroikaReplenishPaymentMethodBinding bind(View rootView) {
        int id = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dragImageView;
        ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (dragImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleTextView;
        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The ConstraintLayout cast of the root happens only after all three children are found.
        return new DialogTroikaReplenishPaymentMethodBinding((ConstraintLayout) rootView, container, dragImageView, titleTextView);
    }
}
