/*
 * Inflates the grid coupons block layout and keeps typed references to its title text and its
 * RecyclerView. Both inflate overloads build the view tree and pass it to bind, which finds each
 * required child by id and creates the binding through the private constructor. bind can also be
 * called directly on a view tree that is already inflated.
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

public final class ItemHomeGridCouponsBlockBinding {

    /**
     * Kept as a ConstraintLayout so getRootLayout can return the typed root without a cast, while
     * getRoot offers it as a plain View.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView blockTitleTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static ItemHomeGridCouponsBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container from which to build layout params for
        // the root element's layout attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemHomeGridCouponsBlockBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root against parent without
        // attaching it, so attaching happens only below; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_home_grid_coupons_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    private ItemHomeGridCouponsBlockBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView blockTitleTextView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.blockTitleTextView = blockTitleTextView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemHomeGridCouponsBlockBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the id being searched
        // for, so the error names the first missing view in lookup order.
        missingId: {
            id = R.id.blockTitleTextView;
            TextView blockTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (blockTitleTextView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new ItemHomeGridCouponsBlockBinding((ConstraintLayout) rootView,
                    blockTitleTextView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
