/*
 * Binds the dialog_market_choice_payment_method layout, which has a title and two parallel option
 * groups, each made of a ConstraintLayout, an ImageView and a name TextView. inflate produces the
 * view tree and passes it to bind. bind finds all seven children by ID before creating the
 * binding, so a caller either gets every reference or an exception. No state exists beyond these
 * final fields.
 */
package ru.drarerex.market.databinding;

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

import ru.drarerex.market.R;

public final class DialogMarketChoicePaymentMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView firstImageView;
    /**
     * A nested ConstraintLayout, distinct from the root, holding the first option's views.
     * secondLayout plays the same role for the second option.
     */
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final TextView firstNameTextView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final TextView secondNameTextView;
    @NonNull
    public final TextView titleTextView;

    private DialogMarketChoicePaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImageView, @NonNull ConstraintLayout firstLayout, @NonNull TextView firstNameTextView, @NonNull ImageView secondImageView, @NonNull ConstraintLayout secondLayout, @NonNull TextView secondNameTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.firstLayout = firstLayout;
        this.firstNameTextView = firstNameTextView;
        this.secondImageView = secondImageView;
        this.secondLayout = secondLayout;
        this.secondNameTextView = secondNameTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMarketChoicePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams at inflation, so its layout_ size and
        // margin attributes take no effect until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketChoicePaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's root and bind
        // searches the correct tree. Attaching, if requested, happens through addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_market_choice_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarketChoicePaymentMethodBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its ID is reported.
        int id;
        // The label gives every failed lookup a single exit, and id still carries the ID that
        // returned null.
        missingId: {
            // All of the first option's IDs are checked before any of the second's. If
            // firstNameTextView and secondLayout are both absent, only firstNameTextView is
            // reported.
            id = R.id.firstImageView;
            ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.firstNameTextView;
            TextView firstNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstNameTextView == null) {
                break missingId;
            }

            id = R.id.secondImageView;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.secondNameTextView;
            TextView secondNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondNameTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root must be a ConstraintLayout or
            // this cast throws.
            return new DialogMarketChoicePaymentMethodBinding((ConstraintLayout) rootView,
                    firstImageView, firstLayout, firstNameTextView, secondImageView, secondLayout,
                    secondNameTextView, titleTextView);
        }
        // Converting the int ID to its resource name, such as one ending in id/secondLayout, puts
        // a readable view name into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
