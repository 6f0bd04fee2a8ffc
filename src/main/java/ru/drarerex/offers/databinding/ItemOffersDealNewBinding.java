/*
 * Binds one deal item layout to typed fields. inflate loads item_offers_deal_new, and bind checks
 * each of its seventeen required children by ID, returning an instance that holds all of them or
 * throwing when one is absent. The ConstraintLayout root is kept separately and returned by
 * getRoot. Unlike the partner-details binding, there are no nested sub-layout bindings: every
 * field is a view, including four Guideline objects.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

/**
 * Holds references only; filling the views with data is done by callers through the public fields.
 */
public final class ItemOffersDealNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accessibilityTypeTextView;

    @NonNull
    public final TextView bonusTextView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final ImageView dealImage;

    @NonNull
    public final TextView dealNameTextView;

    @NonNull
    public final ImageView delimiter;

    @NonNull
    public final TextView descriptionTextView;

    /**
     * Guideline is a ConstraintLayout helper that takes part in layout but draws nothing; all four
     * guidelines are still required, so dropping one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideLineBottom;

    @NonNull
    public final Guideline guideLineEnd;

    @NonNull
    public final Guideline guideLineStart;

    @NonNull
    public final Guideline guideLineTop;

    @NonNull
    public final CardView logoCardView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final ImageView miniIconImageView;

    @NonNull
    public final ImageView sliceBackground;

    @NonNull
    public final ImageView sliceLeft;

    @NonNull
    public final ImageView sliceRight;

    /**
     * Private, so instances come only from bind, which supplies a non-null view for every
     * parameter; the body stores each argument in the field of the same name.
     */
    private ItemOffersDealNewBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView accessibilityTypeTextView,
                                     @NonNull TextView bonusTextView, @NonNull TextView dateTextView,
                                     @NonNull ImageView dealImage, @NonNull TextView dealNameTextView,
                                     @NonNull ImageView delimiter, @NonNull TextView descriptionTextView,
                                     @NonNull Guideline guideLineBottom, @NonNull Guideline guideLineEnd,
                                     @NonNull Guideline guideLineStart, @NonNull Guideline guideLineTop,
                                     @NonNull CardView logoCardView, @NonNull ImageView logoImageView,
                                     @NonNull ImageView miniIconImageView, @NonNull ImageView sliceBackground,
                                     @NonNull ImageView sliceLeft, @NonNull ImageView sliceRight) {
        this.rootView = rootView;
        this.accessibilityTypeTextView = accessibilityTypeTextView;
        this.bonusTextView = bonusTextView;
        this.dateTextView = dateTextView;
        this.dealImage = dealImage;
        this.dealNameTextView = dealNameTextView;
        this.delimiter = delimiter;
        this.descriptionTextView = descriptionTextView;
        this.guideLineBottom = guideLineBottom;
        this.guideLineEnd = guideLineEnd;
        this.guideLineStart = guideLineStart;
        this.guideLineTop = guideLineTop;
        this.logoCardView = logoCardView;
        this.logoImageView = logoImageView;
        this.miniIconImageView = miniIconImageView;
        this.sliceBackground = sliceBackground;
        this.sliceLeft = sliceLeft;
        this.sliceRight = sliceRight;
    }

    /**
     * Returns the ConstraintLayout given to bind, typed narrowly so callers can use
     * ConstraintLayout methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no container-derived layout params and is not
     * attached to anything.
     */
    @NonNull
    public static ItemOffersDealNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds; when attachToParent is true the root is already
     * in parent before bind runs, so a missing child leaves it attached when the exception is
     * thrown.
     */
    @NonNull
    public static ItemOffersDealNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false only supplies layout params for the root;
        // attaching is left to the check below.
        View root = inflater.inflate(R.layout.item_offers_deal_new, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the seventeen children in alphabetical order of ID and stops at the first one
     * missing; rootView must be the inflated ConstraintLayout, because it is cast to that type
     * when the instance is built.
     */
    @NonNull
    public static ItemOffersDealNewBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after an early exit it still holds the ID that failed.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the exception after it.
        missingId:
        {
            // findChildViewById looks only below rootView and returns null when no descendant has
            // the ID, which triggers the break.
            id = R.id.accessibilityTypeTextView;
            TextView accessibilityTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityTypeTextView == null) {
                break missingId;
            }

            id = R.id.bonusTextView;
            TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusTextView == null) {
                break missingId;
            }

            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.dealImage;
            ImageView dealImage = ViewBindings.findChildViewById(rootView, id);
            if (dealImage == null) {
                break missingId;
            }

            id = R.id.dealNameTextView;
            TextView dealNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (dealNameTextView == null) {
                break missingId;
            }

            id = R.id.delimiter;
            ImageView delimiter = ViewBindings.findChildViewById(rootView, id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.guideLineBottom;
            Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guideLineBottom == null) {
                break missingId;
            }

            id = R.id.guideLineEnd;
            Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideLineEnd == null) {
                break missingId;
            }

            id = R.id.guideLineStart;
            Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
            if (guideLineStart == null) {
                break missingId;
            }

            id = R.id.guideLineTop;
            Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
            if (guideLineTop == null) {
                break missingId;
            }

            id = R.id.logoCardView;
            CardView logoCardView = ViewBindings.findChildViewById(rootView, id);
            if (logoCardView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.miniIconImageView;
            ImageView miniIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (miniIconImageView == null) {
                break missingId;
            }

            id = R.id.sliceBackground;
            ImageView sliceBackground = ViewBindings.findChildViewById(rootView, id);
            if (sliceBackground == null) {
                break missingId;
            }

            id = R.id.sliceLeft;
            ImageView sliceLeft = ViewBindings.findChildViewById(rootView, id);
            if (sliceLeft == null) {
                break missingId;
            }

            id = R.id.sliceRight;
            ImageView sliceRight = ViewBindings.findChildViewById(rootView, id);
            if (sliceRight == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // every child lookup succeeded.
            return new ItemOffersDealNewBinding((ConstraintLayout) rootView, accessibilityTypeTextView,
                    bonusTextView, dateTextView, dealImage, dealNameTextView, delimiter,
                    descriptionTextView, guideLineBottom, guideLineEnd, guideLineStart,
                    guideLineTop, logoCardView, logoImageView, miniIconImageView,
                    sliceBackground, sliceLeft, sliceRight);
        }
        // Converts the failing ID into a name of the form package:id/entry; for example, if
        // logoCardView is absent, the eleven lookups before it succeed, id is R.id.logoCardView at
        // the break, and the message ends with ":id/logoCardView".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever gets a binding with an empty
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
