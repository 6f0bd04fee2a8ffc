/*
 * Binds the dialog_market_booking_order layout: a ConstraintLayout with a title, a subtitle, a
 * LinearLayout for buttons and a FlexboxLayout from the flexbox library as a further container.
 * bind resolves these four children in the order buttonContainer, layoutContainer,
 * subTitleTextView, titleTextView. It builds the binding only if all of them exist, and otherwise
 * throws a NullPointerException naming the first missing one. The inflate overloads create the
 * tree from the layout and pass it to bind.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ru.drarerex.market.R;

public final class DialogMarketBookingOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * A FlexboxLayout from the flexbox library, not a framework layout; the lookup below casts to
     * it at assignment.
     */
    @NonNull
    public final FlexboxLayout layoutContainer;

    @NonNull
    public final TextView subTitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Only stores the references; all checks happen in bind before this is called.
     */
    private DialogMarketBookingOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonContainer, @NonNull FlexboxLayout layoutContainer,
            @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.layoutContainer = layoutContainer;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMarketBookingOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketBookingOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_market_booking_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarketBookingOrderBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last value survives the break and can be
        // used in the error message.
        int id;
        missingId: {
            id = R.id.buttonContainer;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            FlexboxLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.subTitleTextView;
            TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new DialogMarketBookingOrderBinding((ConstraintLayout) rootView, buttonContainer,
                    layoutContainer, subTitleTextView, titleTextView);
        }
        // Example: a layout without subTitleTextView passes the first two lookups and breaks at
        // the third with id equal to R.id.subTitleTextView, so the message ends with that ID's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
