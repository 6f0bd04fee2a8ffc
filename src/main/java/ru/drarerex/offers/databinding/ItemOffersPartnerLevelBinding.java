/*
 * Binds the item_offers_partner_level layout: a RelativeLayout root and twelve required
 * descendants, among them a nested ConstraintLayout, three TextViews for level number, description
 * and bonus, and a set of ImageViews for arrows, lines, dots and slime images. The inflate
 * overloads produce the root and hand it to bind. bind looks the twelve views up one by one in a
 * fixed order and stops at the first missing one, throwing with its resource name. Only a complete
 * set reaches the private constructor, so every public field of a built binding is non-null and is
 * never reassigned.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersPartnerLevelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View rather than ImageView, so callers get only View methods through this
     * field unless they cast.
     */
    @NonNull
    public final View centerDotImageView;

    /**
     * A container inside the root, distinct from it; getRoot returns the RelativeLayout, not this
     * view.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView currentLevelDescriptionTextView;

    @NonNull
    public final TextView currentLevelNumberTextView;

    @NonNull
    public final ImageView dotImageView;

    @NonNull
    public final ImageView leftArrow;

    @NonNull
    public final ImageView leftLineImageView;

    @NonNull
    public final ImageView leftSLime;

    @NonNull
    public final TextView levelBonusTextView;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final ImageView rightLineImageView;

    @NonNull
    public final ImageView rightSlime;

    /**
     * Private, so the only way to build this class is through bind after all twelve lookups
     * succeed. Argument order matches the lookup order in bind.
     */
    private ItemOffersPartnerLevelBinding(
            @NonNull RelativeLayout rootView,
            @NonNull View centerDotImageView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView currentLevelDescriptionTextView,
            @NonNull TextView currentLevelNumberTextView,
            @NonNull ImageView dotImageView,
            @NonNull ImageView leftArrow,
            @NonNull ImageView leftLineImageView,
            @NonNull ImageView leftSLime,
            @NonNull TextView levelBonusTextView,
            @NonNull ImageView rightArrow,
            @NonNull ImageView rightLineImageView,
            @NonNull ImageView rightSlime
    ) {
        this.rootView = rootView;
        this.centerDotImageView = centerDotImageView;
        this.constraintLayout = constraintLayout;
        this.currentLevelDescriptionTextView = currentLevelDescriptionTextView;
        this.currentLevelNumberTextView = currentLevelNumberTextView;
        this.dotImageView = dotImageView;
        this.leftArrow = leftArrow;
        this.leftLineImageView = leftLineImageView;
        this.leftSLime = leftSLime;
        this.levelBonusTextView = levelBonusTextView;
        this.rightArrow = rightArrow;
        this.rightLineImageView = rightLineImageView;
        this.rightSlime = rightSlime;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOffersPartnerLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOffersPartnerLevelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false keeps the returned view as the layout root itself, which bind must
        // receive, while parent can still supply layout params.
        View root = inflater.inflate(
                R.layout.item_offers_partner_level,
                parent,
                false
        );
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOffersPartnerLevelBinding bind(@NonNull View rootView) {
        int id;
        // Twelve checks follow, in order: centerDot, constraintLayout, description, number, dot,
        // leftArrow, leftLine, leftSLime, levelBonus, rightArrow, rightLine, rightSlime. The first
        // null stores its id and breaks out, so the remaining views are never looked up.
        missingId:
        {
            View centerDotImageView = ViewBindings.findChildViewById(rootView, R.id.centerDotImageView);
            if (centerDotImageView == null) {
                id = R.id.centerDotImageView;
                break missingId;
            }

            // The element type comes from the assignment, so a view under this id that is not a
            // ConstraintLayout throws ClassCastException here instead of yielding null.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
            if (constraintLayout == null) {
                id = R.id.constraintLayout;
                break missingId;
            }

            TextView currentLevelDescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.currentLevelDescriptionTextView);
            if (currentLevelDescriptionTextView == null) {
                id = R.id.currentLevelDescriptionTextView;
                break missingId;
            }

            TextView currentLevelNumberTextView = ViewBindings.findChildViewById(rootView, R.id.currentLevelNumberTextView);
            if (currentLevelNumberTextView == null) {
                id = R.id.currentLevelNumberTextView;
                break missingId;
            }

            ImageView dotImageView = ViewBindings.findChildViewById(rootView, R.id.dotImageView);
            if (dotImageView == null) {
                id = R.id.dotImageView;
                break missingId;
            }

            // Sixth in the order. If both leftArrow and rightSlime are missing, only leftArrow
            // appears in the exception, because rightSlime would be checked twelfth.
            ImageView leftArrow = ViewBindings.findChildViewById(rootView, R.id.leftArrow);
            if (leftArrow == null) {
                id = R.id.leftArrow;
                break missingId;
            }

            ImageView leftLineImageView = ViewBindings.findChildViewById(rootView, R.id.leftLineImageView);
            if (leftLineImageView == null) {
                id = R.id.leftLineImageView;
                break missingId;
            }

            ImageView leftSLime = ViewBindings.findChildViewById(rootView, R.id.leftSLime);
            if (leftSLime == null) {
                id = R.id.leftSLime;
                break missingId;
            }

            TextView levelBonusTextView = ViewBindings.findChildViewById(rootView, R.id.levelBonusTextView);
            if (levelBonusTextView == null) {
                id = R.id.levelBonusTextView;
                break missingId;
            }

            ImageView rightArrow = ViewBindings.findChildViewById(rootView, R.id.rightArrow);
            if (rightArrow == null) {
                id = R.id.rightArrow;
                break missingId;
            }

            ImageView rightLineImageView = ViewBindings.findChildViewById(rootView, R.id.rightLineImageView);
            if (rightLineImageView == null) {
                id = R.id.rightLineImageView;
                break missingId;
            }

            ImageView rightSlime = ViewBindings.findChildViewById(rootView, R.id.rightSlime);
            if (rightSlime == null) {
                id = R.id.rightSlime;
                break missingId;
            }

            // Reached only when all twelve lookups are non-null. The root must be a
            // RelativeLayout, or this cast throws ClassCastException.
            return new ItemOffersPartnerLevelBinding((RelativeLayout) rootView, centerDotImageView, constraintLayout, currentLevelDescriptionTextView, currentLevelNumberTextView, dotImageView, leftArrow, leftLineImageView, leftSLime, levelBonusTextView, rightArrow, rightLineImageView, rightSlime);
        }
        // Runs only after a break, so id always holds the first missing view's id; getResourceName
        // gives its full package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
