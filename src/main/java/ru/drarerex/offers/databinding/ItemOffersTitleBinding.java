/*
 * Binds the offers title item layout: a ConstraintLayout root with moreButton and titleTextView.
 * inflate hands its result to bind, which finds both views, moreButton first, and returns an
 * instance, or throws a NullPointerException naming the missing one.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersTitleBinding {

    private final ConstraintLayout rootView;

    public final ImageButton moreButton;

    public final TextView titleTextView;

    /**
     * Only bind calls this, after both lookups succeed.
     */
    private ItemOffersTitleBinding(ConstraintLayout rootView, ImageButton moreButton,
            TextView titleTextView) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.titleTextView = titleTextView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOffersTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOffersTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the item root is returned; it is added to parent only on
        // request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_offers_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOffersTitleBinding bind(View rootView) {
        int id;
        // When moreButton is missing, the break leaves id on moreButton and titleTextView is never
        // looked up.
        missingId: {
            id = R.id.moreButton;
            ImageButton moreButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ItemOffersTitleBinding((ConstraintLayout) rootView, moreButton,
                    titleTextView);
        }
        // id is the constant of the missing view, rendered as its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
