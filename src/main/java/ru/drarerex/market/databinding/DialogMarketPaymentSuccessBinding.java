/*
 * Binds the dialog_market_payment_success layout to four typed child views and its
 * ConstraintLayout root. inflate inflates the layout and then delegates to bind. bind resolves
 * each ID in turn and builds the binding only after all are found. The result holds nothing but
 * these final view references.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class DialogMarketPaymentSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as Button, so the view with this ID must be a Button or one of its subclasses.
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView dragImageView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final TextView titleTextView;

    private DialogMarketPaymentSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull ImageView dragImageView, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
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
    public static DialogMarketPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root's layout_ attributes yield no LayoutParams at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so root is the layout's top view and not the parent. A
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_market_payment_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarketPaymentSuccessBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its ID is reported.
        int id;
        // Any failed lookup breaks out of this block with id still set to the missing view's ID.
        missingId: {
            // actionButton is checked first. If it and titleTextView are both missing, only
            // actionButton is reported.
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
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

            // Runs only after all four lookups succeed. The root must be a ConstraintLayout for
            // this cast.
            return new DialogMarketPaymentSuccessBinding((ConstraintLayout) rootView, actionButton,
                    dragImageView, subtitleTextView, titleTextView);
        }
        // The exception names the view by its full resource name, such as one ending in
        // id/actionButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
