/*
 * Binds the fragment_intro_slide layout: inflate builds the tree, and bind looks up eight required
 * views by ID in a fixed order and wraps them with the root. The root ConstraintLayout serves as
 * both rootView and regularLayout, while nameLayout is a separate ConstraintLayout found inside
 * it. The first view not found ends binding with a NullPointerException naming its resource, so a
 * binding object exists only when all eight are present.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class FragmentIntroSlideBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The type check happens at each assignment from the generic findChildViewById, so a view of
     * another type with this ID fails with ClassCastException rather than binding.
     */
    @NonNull
    public final TextView actionButton;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final ImageView bodyLogoImageView;

    @NonNull
    public final AppCompatTextView bodyTextView;

    @NonNull
    public final ImageView mainImageView;

    @NonNull
    public final ConstraintLayout nameLayout;

    @NonNull
    public final ImageView nameLogoImageView;

    @NonNull
    public final AppCompatTextView nameTextView;

    /**
     * Same object as rootView; bind assigns the root to it rather than looking it up.
     */
    @NonNull
    public final ConstraintLayout regularLayout;

    private FragmentIntroSlideBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actionButton, @NonNull LinearLayout bodyLayout,
            @NonNull ImageView bodyLogoImageView, @NonNull AppCompatTextView bodyTextView,
            @NonNull ImageView mainImageView, @NonNull ConstraintLayout nameLayout,
            @NonNull ImageView nameLogoImageView, @NonNull AppCompatTextView nameTextView,
            @NonNull ConstraintLayout regularLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bodyLayout = bodyLayout;
        this.bodyLogoImageView = bodyLogoImageView;
        this.bodyTextView = bodyTextView;
        this.mainImageView = mainImageView;
        this.nameLayout = nameLayout;
        this.nameLogoImageView = nameLogoImageView;
        this.nameTextView = nameTextView;
        this.regularLayout = regularLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when asked, so root is always the slide's
        // own root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_intro_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroSlideBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is recorded before its lookup, so a break leaves id on the first missing view;
        // e.g. if actionButton and bodyLayout resolve but bodyLogoImageView does not, the message
        // names bodyLogoImageView and later views are not searched.
        missingId: {
            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.bodyLayout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.bodyLogoImageView;
            ImageView bodyLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (bodyLogoImageView == null) {
                break missingId;
            }

            id = R.id.bodyTextView;
            AppCompatTextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.mainImageView;
            ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
            if (mainImageView == null) {
                break missingId;
            }

            id = R.id.nameLayout;
            ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.nameLogoImageView;
            ImageView nameLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (nameLogoImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // Reached after all eight lookups; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout regularLayout = (ConstraintLayout) rootView;

            return new FragmentIntroSlideBinding((ConstraintLayout) rootView, actionButton,
                    bodyLayout, bodyLogoImageView, bodyTextView, mainImageView, nameLayout,
                    nameLogoImageView, nameTextView, regularLayout);
        }
        // getResourceName gives the package-qualified name of the missing ID, which is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
