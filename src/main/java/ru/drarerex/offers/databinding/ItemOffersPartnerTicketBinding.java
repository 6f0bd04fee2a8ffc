/*
 * Gives typed access to the views of the partner ticket item layout, whose root is a CardView.
 * inflate produces the view tree and hands it to bind, which looks up distanceTextView,
 * logoImageView, specialBackgroundImageView, specialTextView and titleTextView in that order; only
 * when all five exist is the private constructor called, otherwise a NullPointerException reports
 * the first absent id by resource name.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ItemOffersPartnerTicketBinding {

    /**
     * The CardView passed to bind and returned by getRoot; it is not looked up by id.
     */
    private final CardView rootView;

    public final TextView distanceTextView;

    public final ImageView logoImageView;

    public final ImageView specialBackgroundImageView;

    public final TextView specialTextView;

    public final TextView titleTextView;

    /**
     * Private; the only caller is bind, after every lookup has returned non-null.
     */
    private ItemOffersPartnerTicketBinding(CardView rootView, TextView distanceTextView,
            ImageView logoImageView, ImageView specialBackgroundImageView, TextView specialTextView,
            TextView titleTextView) {
        this.rootView = rootView;
        this.distanceTextView = distanceTextView;
        this.logoImageView = logoImageView;
        this.specialBackgroundImageView = specialBackgroundImageView;
        this.specialTextView = specialTextView;
        this.titleTextView = titleTextView;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static ItemOffersPartnerTicketBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ItemOffersPartnerTicketBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false inflate returns the CardView root, not parent, which bind relies
        // on for its cast; passing parent still gives the root layout params for that container.
        View root = inflater.inflate(R.layout.item_offers_partner_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOffersPartnerTicketBinding bind(View rootView) {
        int id;
        // Each lookup writes id first, so a break from any check leaves id on the view that was
        // missing.
        missingId: {
            id = R.id.distanceTextView;
            TextView distanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.specialBackgroundImageView;
            // A view with this id that is not an ImageView makes the cast throw ClassCastException
            // before the null check runs.
            ImageView specialBackgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (specialBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.specialTextView;
            TextView specialTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (specialTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // ClassCastException if the root is not a CardView.
            return new ItemOffersPartnerTicketBinding((CardView) rootView, distanceTextView,
                    logoImageView, specialBackgroundImageView, specialTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
