/*
 * Binds the activity_splash layout: inflate builds the tree and bind looks up two guidelines and
 * two image views by ID, in order, then wraps them with the root. The root itself fills both
 * rootView and motionContainer, so the two fields hold the same MotionLayout. A missing view stops
 * binding with a NullPointerException that names its resource.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ActivitySplashBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final Guideline bottomGuidLine;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView humanImageView;

    @NonNull
    public final ImageView logoImageView;

    /**
     * Same object as rootView; bind casts the root instead of searching for it, since
     * findChildViewById never matches the root itself.
     */
    @NonNull
    public final MotionLayout motionContainer;

    private ActivitySplashBinding(@NonNull MotionLayout rootView, @NonNull Guideline bottomGuidLine,
            @NonNull Guideline guideline, @NonNull ImageView humanImageView,
            @NonNull ImageView logoImageView, @NonNull MotionLayout motionContainer) {
        this.rootView = rootView;
        this.bottomGuidLine = bottomGuidLine;
        this.guideline = guideline;
        this.humanImageView = humanImageView;
        this.logoImageView = logoImageView;
        this.motionContainer = motionContainer;
    }

    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds to parent by hand so bind always receives the layout root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the first ID that was not
        // found.
        missingId: {
            id = R.id.bottomGuidLine;
            Guideline bottomGuidLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuidLine == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.humanImageView;
            ImageView humanImageView = ViewBindings.findChildViewById(rootView, id);
            if (humanImageView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            // No null check here: a root that is not a MotionLayout throws ClassCastException,
            // after the four lookups have passed.
            MotionLayout motionContainer = (MotionLayout) rootView;

            return new ActivitySplashBinding((MotionLayout) rootView, bottomGuidLine, guideline,
                    humanImageView, logoImageView, motionContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
