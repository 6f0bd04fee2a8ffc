/*
 * Binds the horizontal partner card layout. inflate loads item_offers_horizontal_partner, and bind
 * looks up six required children by ID, then wraps them with the root in an instance that never
 * changes, throwing when a lookup fails. The root CardView is stored twice: as the private
 * rootView behind getRoot and as the public cardView field.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersHorizontalPartnerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, so getRoot() == cardView holds for every instance.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView presenceTypeTextView;

    @NonNull
    public final ImageView sliceImage;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView valueTextView;

    /**
     * Private, so instances come only from bind; the body stores each argument in the field of the
     * same name.
     */
    private ItemOffersHorizontalPartnerBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                                               @NonNull TextView dateTextView, @NonNull ImageView image,
                                               @NonNull TextView presenceTypeTextView,
                                               @NonNull ImageView sliceImage, @NonNull TextView titleTextView,
                                               @NonNull TextView valueTextView) {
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
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the card detached and without container-derived layout
     * params.
     */
    @NonNull
    public static ItemOffersHorizontalPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds; a missing child makes bind throw after the card
     * may already have been added to parent.
     */
    @NonNull
    public static ItemOffersHorizontalPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false supplies layout params for the root without
        // attaching it.
        View root = inflater.inflate(R.layout.item_offers_horizontal_partner, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CardView: the cast at the start of the block runs before any lookup, so a
     * wrong root fails with ClassCastException even if every child exists.
     */
    @NonNull
    public static ItemOffersHorizontalPartnerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root view doubles as the cardView binding field
            CardView cardView = (CardView) rootView;

            // findChildViewById searches only below rootView and never matches the root itself,
            // which is why cardView comes from the cast rather than from a lookup.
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

            // The second cast repeats the first on the same object, so both arguments refer to one
            // CardView.
            return new ItemOffersHorizontalPartnerBinding((CardView) rootView, cardView, dateTextView,
                    image, presenceTypeTextView, sliceImage, titleTextView, valueTextView);
        }
        // Names the ID that failed; for example, if titleTextView is absent, the four lookups
        // before it succeed, id is R.id.titleTextView at the break, and the message ends with
        // ":id/titleTextView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
