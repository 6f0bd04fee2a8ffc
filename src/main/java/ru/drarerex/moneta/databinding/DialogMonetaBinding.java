/*
 * Binds the dialog_moneta layout to eight typed child views under a ConstraintLayout root. The
 * inflate overloads inflate the layout without attaching it through the inflater, optionally add
 * it to a parent by hand, and then call bind. bind looks up each child by id in a fixed order and
 * calls the private constructor only after all eight are found. A missing view stops bind with a
 * NullPointerException whose message is the resource name of the first id not found, so callers
 * never receive a partly filled binding.
 */
package ru.drarerex.moneta.databinding;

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

import ru.drarerex.moneta.R;

public final class DialogMonetaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final ConstraintLayout balanceLayout;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final TextView infoTitleTextView;

    @NonNull
    public final TextView newPriceTextView;

    @NonNull
    public final TextView oldPriceTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so every instance has passed bind's eight lookups.
     */
    private DialogMonetaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImageView,
            @NonNull ConstraintLayout balanceLayout, @NonNull ImageView dragImageView,
            @NonNull TextView infoTitleTextView, @NonNull TextView newPriceTextView,
            @NonNull TextView oldPriceTextView, @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.balanceLayout = balanceLayout;
        this.dragImageView = dragImageView;
        this.infoTitleTextView = infoTitleTextView;
        this.newPriceTextView = newPriceTextView;
        this.oldPriceTextView = oldPriceTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: no parent layout params, no attachment.
     */
    @NonNull
    public static DialogMonetaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMonetaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the dialog's own root, which bind then casts; the parent,
        // if any, only shapes layout params here.
        View root = inflater.inflate(R.layout.dialog_moneta, parent, false);
        // Requires a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMonetaBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it identifies the missing view.
        int id;
        // Lookups run in field order and the first null ends them. For example, if dragImageView
        // is absent, arrowImageView and balanceLayout are found, id becomes R.id.dragImageView,
        // the five later lookups are skipped, and the exception names dragImageView.
        missingId: {
            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.balanceLayout;
            ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.dragImageView;
            ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.infoTitleTextView;
            TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTitleTextView == null) {
                break missingId;
            }

            id = R.id.newPriceTextView;
            TextView newPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (newPriceTextView == null) {
                break missingId;
            }

            id = R.id.oldPriceTextView;
            TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogMonetaBinding((ConstraintLayout) rootView, arrowImageView, balanceLayout,
                    dragImageView, infoTitleTextView, newPriceTextView, oldPriceTextView,
                    subtitleTextView, titleTextView);
        }
        // getResourceName gives the package:type/entry form of the failed id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
