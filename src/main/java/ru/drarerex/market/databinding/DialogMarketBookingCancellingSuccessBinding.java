/*
 * Binds the dialog_market_booking_cancelling_success layout to four typed child views and its
 * ConstraintLayout root. inflate creates the view tree and delegates to bind. bind searches for
 * each required ID in turn and constructs the binding only when all are present. Every field is
 * final, so the references stay fixed for the lifetime of the binding.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class DialogMarketBookingCancellingSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Only the container is bound. Any buttons inside it carry no IDs of their own in this binding
     * and must be reached through this layout.
     */
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final ImageView dragImageView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView titleTextView;

    private DialogMarketBookingCancellingSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttonsLayout, @NonNull ImageView dragImageView, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.buttonsLayout = buttonsLayout;
        this.dragImageView = dragImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMarketBookingCancellingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are dropped and it has no
        // LayoutParams until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketBookingCancellingSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so root is always the layout's own root and
        // never the parent that inflate would return with attachToRoot true.
        View root = inflater.inflate(R.layout.dialog_market_booking_cancelling_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarketBookingCancellingSuccessBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its ID is reported.
        int id;
        // id lives outside the block so that, after a break, it is still set to the ID that
        // failed.
        missingId: {
            // Checks run in the order buttonsLayout, dragImageView, subtitleTextView,
            // titleTextView. If the last two are both missing, only subtitleTextView appears in
            // the exception.
            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.dragImageView;
            ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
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

            // Reached only when all four views were found. The cast fails if the layout's root is
            // not a ConstraintLayout.
            return new DialogMarketBookingCancellingSuccessBinding((ConstraintLayout) rootView,
                    buttonsLayout, dragImageView, subtitleTextView, titleTextView);
        }
        // The ID is resolved to its full resource name, ending in, for example, id/titleTextView,
        // so the message names the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
