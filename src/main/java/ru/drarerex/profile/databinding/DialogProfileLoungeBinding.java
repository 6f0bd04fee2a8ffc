/*
 * Binds the views of the dialog_profile_lounge layout, whose root is a NestedScrollView, to typed
 * fields. inflate builds the tree and passes it to bind. bind looks up eight descendants by id and
 * takes the root itself as a ninth reference, then builds the binding through the private
 * constructor. If any lookup returns null, bind throws instead, naming the first missing view in
 * lookup order.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator2;

import ru.drarerex.profile.R;

public final class DialogProfileLoungeBinding {
    private final NestedScrollView rootView;
    public final ImageView bgImageView;
    public final ImageView codeImageView;
    public final CircleIndicator2 indicator;
    public final NestedScrollView nestedScrollView;
    public final ConstraintLayout qrLayout;
    public final RecyclerView recyclerView;
    public final ImageView scissorsImageView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;
    private DialogProfileLoungeBinding(NestedScrollView rootView, ImageView bgImageView, ImageView codeImageView, CircleIndicator2 indicator, NestedScrollView nestedScrollView, ConstraintLayout qrLayout, RecyclerView recyclerView, ImageView scissorsImageView, TextView subtitleTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.bgImageView = bgImageView;
        this.codeImageView = codeImageView;
        this.indicator = indicator;
        this.nestedScrollView = nestedScrollView;
        this.qrLayout = qrLayout;
        this.recyclerView = recyclerView;
        this.scissorsImageView = scissorsImageView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the returned root is detached and has no parent layout params until
     * the caller places it.
     */
    public static DialogProfileLoungeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params unless attachToParent is true; in that case it must
     * not be null, since addView is called on it directly.
     */
    public static DialogProfileLoungeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_profile_lounge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogProfileLoungeBinding bind(View rootView) {
        // Set before every lookup, so after a break it still names the view that failed.
        int id;
        missingId: {
            id = R.id.bgImageView;
            ImageView bgImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgImageView == null) {
                break missingId;
            }

            id = R.id.codeImageView;
            ImageView codeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (codeImageView == null) {
                break missingId;
            }

            id = R.id.indicator;
            // The cast requires the found view to be a CircleIndicator2; any other view type under
            // this id throws ClassCastException here.
            CircleIndicator2 indicator = (CircleIndicator2) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The root is taken directly instead of being searched for by id, so it can never be
            // reported missing. As a result, the nestedScrollView field and getRoot() return the
            // same object.
            NestedScrollView nestedScrollView = (NestedScrollView) rootView;

            id = R.id.qrLayout;
            ConstraintLayout qrLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (qrLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scissorsImageView;
            ImageView scissorsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (scissorsImageView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast a second time for the private rootView field; both casts fail
            // together if the root is not a NestedScrollView.
            return new DialogProfileLoungeBinding((NestedScrollView) rootView, bgImageView,
                    codeImageView, indicator, nestedScrollView, qrLayout, recyclerView,
                    scissorsImageView, subtitleTextView, titleTextView);
        }
        // Example: if qrLayout is absent, bgImageView, codeImageView and indicator pass, id is
        // R.id.qrLayout, and that name goes into the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
