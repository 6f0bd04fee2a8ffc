/*
 * Binds the banners block item layout: a ConstraintLayout root holding moreButton, recyclerView
 * and titleTextView. bind looks these three up in that order and either returns an instance with
 * all of them or throws a NullPointerException naming the first one absent; both inflate overloads
 * end there.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersBannersBlockBinding {

    private final ConstraintLayout rootView;

    public final ImageButton moreButton;

    public final RecyclerView recyclerView;

    public final TextView titleTextView;

    /**
     * Private; instances exist only after bind has found all three views.
     */
    private ItemOffersBannersBlockBinding(ConstraintLayout rootView, ImageButton moreButton,
            RecyclerView recyclerView, TextView titleTextView) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOffersBannersBlockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOffersBannersBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true, in
        // which case parent must be non-null.
        View root = inflater.inflate(R.layout.item_offers_banners_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOffersBannersBlockBinding bind(View rootView) {
        int id;
        // The moreButton, recyclerView and titleTextView ids are the same R.id constants other
        // bindings here use, so each lookup searches only the tree under rootView.
        missingId: {
            id = R.id.moreButton;
            ImageButton moreButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemOffersBannersBlockBinding((ConstraintLayout) rootView, moreButton,
                    recyclerView, titleTextView);
        }
        // id still holds the constant that failed, which is turned into its resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
