/*
 * Binds view_le_click_check_box, a ConstraintLayout holding a TextView, an ImageView and a plain
 * View, and exposes the root twice, as getRoot() and as rootLayout. Both inflate overloads pass
 * the inflated root to bind. bind looks up the three children by id before the private constructor
 * runs, so every field is non-null in a built binding.
 */
package ru.drarerex.le_click.databinding;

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

import ru.drarerex.le_click.R;

public final class ViewLeClickCheckBoxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bodyTextView;

    @NonNull
    public final ImageView checkboxImageView;

    /**
     * Held as a plain View, so bind does no cast on it and accepts any view class under this id.
     */
    @NonNull
    public final View clickableView;

    /**
     * Same object as rootView, set in bind from the root itself rather than found by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    private ViewLeClickCheckBoxBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bodyTextView, @NonNull ImageView checkboxImageView,
            @NonNull View clickableView, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.bodyTextView = bodyTextView;
        this.checkboxImageView = checkboxImageView;
        this.clickableView = clickableView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLeClickCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLeClickCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params.
        // addView attaches it only when attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_le_click_check_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLeClickCheckBoxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bodyTextView;
            TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.checkboxImageView;
            ImageView checkboxImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkboxImageView == null) {
                break missingId;
            }

            id = R.id.clickableView;
            View clickableView = ViewBindings.findChildViewById(rootView, id);
            if (clickableView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException rather
            // than the missing-view error, since the root is not looked up by id. The cast runs
            // only after all three child checks pass.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new ViewLeClickCheckBoxBinding((ConstraintLayout) rootView, bodyTextView,
                    checkboxImageView, clickableView, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
