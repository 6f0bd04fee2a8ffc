/*
 * Binds the view_le_click_toolbar layout: its ConstraintLayout root plus five required children,
 * namely a toolbar, a title, and a filter area with an icon and a counter text. The inflate
 * overloads create the view tree and hand it to bind. bind resolves every child ID in a fixed
 * order and builds the binding only when all of them are present; otherwise it throws, naming the
 * first absent ID.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class ViewLeClickToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView filterCounterTextView;

    @NonNull
    public final ImageView filterImageView;

    @NonNull
    public final View filterView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that bind is the only way to create an instance, which means every field is
     * non-null once an instance exists.
     */
    private ViewLeClickToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView filterCounterTextView, @NonNull ImageView filterImageView,
            @NonNull View filterView, @NonNull TextView titleTextView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.filterCounterTextView = filterCounterTextView;
        this.filterImageView = filterImageView;
        this.filterView = filterView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLeClickToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout parameters from, so the
        // root's layout attributes from XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLeClickToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens below, and it needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_le_click_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLeClickToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so when a lookup returns null and the block
        // is left early, id still holds the missing ID; for example, a layout lacking filterView
        // leaves id equal to R.id.filterView.
        missingId: {
            id = R.id.filterCounterTextView;
            TextView filterCounterTextView = ViewBindings.findChildViewById(rootView, id);
            if (filterCounterTextView == null) {
                break missingId;
            }

            id = R.id.filterImageView;
            ImageView filterImageView = ViewBindings.findChildViewById(rootView, id);
            if (filterImageView == null) {
                break missingId;
            }

            id = R.id.filterView;
            View filterView = ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ViewLeClickToolbarBinding((ConstraintLayout) rootView, filterCounterTextView,
                    filterImageView, filterView, titleTextView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
