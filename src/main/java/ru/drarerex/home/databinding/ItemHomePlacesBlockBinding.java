/*
 * Inflates the places block layout and keeps typed references to its title text, its "more" text
 * and its RecyclerView. Each inflate overload creates the view tree and calls bind, which looks up
 * the three children by id and constructs the binding through the private constructor. bind works
 * on any view tree already inflated from this layout.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomePlacesBlockBinding {

    /**
     * The layout's top element, typed as ConstraintLayout for getRootLayout and returned as a View
     * by getRoot.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView blockTitleTextView;

    @NonNull
    public final TextView moreTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static ItemHomePlacesBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without layout params built from its layout
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemHomePlacesBlockBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false gives correct layout params without attaching; attaching
        // is done only below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_places_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    private ItemHomePlacesBlockBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView blockTitleTextView,
            @NonNull TextView moreTextView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.blockTitleTextView = blockTitleTextView;
        this.moreTextView = moreTextView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemHomePlacesBlockBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through break skips the constructor and goes to the error path, where
        // id still holds the id of the lookup that returned null, so only the first missing view
        // in the order title, more, list is reported.
        missingId: {
            id = R.id.blockTitleTextView;
            TextView blockTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (blockTitleTextView == null) {
                break missingId;
            }

            id = R.id.moreTextView;
            TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
            if (moreTextView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // All children exist here; the cast throws ClassCastException if the layout's top
            // element is not a ConstraintLayout.
            return new ItemHomePlacesBlockBinding((ConstraintLayout) rootView, blockTitleTextView,
                    moreTextView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
