/*
 * Gives typed access to four views of the item_profile_favourite_partner layout under a
 * FrameLayout root: a card, two count text views and a logo image. bind looks them up one after
 * another by id and stops at the first absent one, turning its id into a resource name for the
 * NullPointerException message. The binding is built only when all four are found.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ItemProfileFavouritePartnerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final CardView cardView;

    public final TextView countTitleTextView;

    public final TextView countValueTextView;

    public final ImageView logoImageView;

    private ItemProfileFavouritePartnerBinding(FrameLayout rootView, CardView cardView,
            TextView countTitleTextView, TextView countValueTextView, ImageView logoImageView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.countTitleTextView = countTitleTextView;
        this.countValueTextView = countValueTextView;
        this.logoImageView = logoImageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemProfileFavouritePartnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProfileFavouritePartnerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; addView attaches the root afterwards and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_profile_favourite_partner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProfileFavouritePartnerBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the constructor's argument order, and id is set before each one so
            // that after a break it still holds the failed view's id.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.countTitleTextView;
            TextView countTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (countTitleTextView == null) {
                break missingId;
            }

            id = R.id.countValueTextView;
            TextView countValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (countValueTextView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; a root that is not a FrameLayout fails
            // here with a ClassCastException.
            return new ItemProfileFavouritePartnerBinding((FrameLayout) rootView, cardView,
                    countTitleTextView, countValueTextView, logoImageView);
        }
        // For example, with the card and count title present but no countValueTextView, the break
        // leaves id at R.id.countValueTextView and the message names id/countValueTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
