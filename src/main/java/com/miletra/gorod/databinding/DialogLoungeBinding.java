/*
 * Binds the dialog_lounge layout, whose root is an androidx NestedScrollView containing three
 * image views, a RecyclerView, a CircleIndicator2, a nested ConstraintLayout and two text views.
 * inflate creates the tree and passes the root to bind. bind finds all eight children by id and
 * stops at the first absent one to throw. Otherwise it returns an instance whose fields all point
 * at found views.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import me.relex.circleindicator.CircleIndicator2;

public final class DialogLoungeBinding implements ViewBinding {
    /**
     * Kept as NestedScrollView so callers of getRoot need no cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView bgImageView;

    @NonNull
    public final ImageView codeImageView;

    /**
     * CircleIndicator2 is the imported me.relex.circleindicator type, not a platform view.
     */
    @NonNull
    public final CircleIndicator2 indicator;

    /**
     * A nested container found by id like the other views; bind does not check which views sit
     * inside it.
     */
    @NonNull
    public final ConstraintLayout qrLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView scissorsImageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    private DialogLoungeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView bgImageView,
            @NonNull ImageView codeImageView, @NonNull CircleIndicator2 indicator,
            @NonNull ConstraintLayout qrLayout, @NonNull RecyclerView recyclerView,
            @NonNull ImageView scissorsImageView, @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.bgImageView = bgImageView;
        this.codeImageView = codeImageView;
        this.indicator = indicator;
        this.qrLayout = qrLayout;
        this.recyclerView = recyclerView;
        this.scissorsImageView = scissorsImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoungeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoungeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated NestedScrollView itself because attachToRoot is false. Attaching is
        // done only by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_lounge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoungeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.bgImageView;
            ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
            if (bgImageView == null) {
                break missingId;
            }

            id = R.id.codeImageView;
            ImageView codeImageView = ViewBindings.findChildViewById(rootView, id);
            if (codeImageView == null) {
                break missingId;
            }

            id = R.id.indicator;
            // If the view with this id is not a CircleIndicator2, the assignment throws
            // ClassCastException instead of reaching the null check.
            CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.qrLayout;
            ConstraintLayout qrLayout = ViewBindings.findChildViewById(rootView, id);
            if (qrLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scissorsImageView;
            ImageView scissorsImageView = ViewBindings.findChildViewById(rootView, id);
            if (scissorsImageView == null) {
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

            // The root cast throws ClassCastException if the inflated root is not a
            // NestedScrollView.
            return new DialogLoungeBinding((NestedScrollView) rootView, bgImageView, codeImageView,
                    indicator, qrLayout, recyclerView, scissorsImageView, subtitleTextView,
                    titleTextView);
        }
        // Runs only after a break. For example, with bgImageView and codeImageView present but
        // indicator absent, id is R.id.indicator and the message ends with the entry name
        // indicator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
