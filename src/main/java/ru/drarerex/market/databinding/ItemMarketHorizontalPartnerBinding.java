/*
 * Binds a horizontal partner card: a CardView root holding date, presence type, title and value
 * TextViews plus two ImageViews, image and sliceImage. inflate builds the tree and passes the root
 * to bind. bind checks the six children in a fixed order and constructs the binding only after all
 * are found, so a returned instance carries no null view.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketHorizontalPartnerBinding implements ViewBinding {

    private final CardView rootView;

    /**
     * Holds the root itself rather than a child, so it is the same object getRoot returns.
     */
    public final CardView cardView;

    public final TextView dateTextView;

    public final ImageView image;

    public final TextView presenceTypeTextView;

    public final ImageView sliceImage;

    public final TextView titleTextView;

    public final TextView valueTextView;

    private ItemMarketHorizontalPartnerBinding(CardView rootView, CardView cardView,
            TextView dateTextView, ImageView image, TextView presenceTypeTextView,
            ImageView sliceImage, TextView titleTextView, TextView valueTextView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.dateTextView = dateTextView;
        this.image = image;
        this.presenceTypeTextView = presenceTypeTextView;
        this.sliceImage = sliceImage;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemMarketHorizontalPartnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMarketHorizontalPartnerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand after inflating with attach off, so bind sees the card
        // root; with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.item_market_horizontal_partner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMarketHorizontalPartnerBinding bind(View rootView) {
        // On a missing child, id holds the id of that child when the block is left.
        int id;
        missingId: {
            // Unlike the child lookups, this cast runs first. A root that is not a CardView throws
            // ClassCastException before any id is checked, and no missing-id message is produced.
            CardView cardView = (CardView) rootView;

            // Checks run in the order dateTextView, image, presenceTypeTextView, sliceImage,
            // titleTextView, valueTextView, and the first absent child is reported. For example,
            // with sliceImage and valueTextView both absent, the break at sliceImage fires and the
            // message names sliceImage.
            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.presenceTypeTextView;
            TextView presenceTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (presenceTypeTextView == null) {
                break missingId;
            }

            id = R.id.sliceImage;
            ImageView sliceImage = ViewBindings.findChildViewById(rootView, id);
            if (sliceImage == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            // The root is passed twice here, once as the root and once as cardView.
            return new ItemMarketHorizontalPartnerBinding((CardView) rootView, cardView, dateTextView,
                    image, presenceTypeTextView, sliceImage, titleTextView, valueTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
