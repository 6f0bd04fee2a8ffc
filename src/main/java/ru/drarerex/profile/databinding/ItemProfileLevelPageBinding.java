/*
 * Gives typed access to nine views of the item_profile_level_page layout, whose root is a
 * CardView: text views for action, level name and level, title and value views for percent and
 * price, and two image views for availability and the level icon. inflate builds the tree and
 * hands it to bind. bind finds each child by id in turn, stops at the first one missing and
 * reports it by resource name in a NullPointerException. The binding is constructed only after all
 * nine lookups succeed.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ItemProfileLevelPageBinding implements ViewBinding {
    /**
     * The root here is a CardView rather than a FrameLayout, and bind casts the given view to that
     * type.
     */
    private final CardView rootView;

    public final TextView actionTextView;

    public final ImageView availabilityIndicatorView;

    public final ImageView levelIconImageView;

    public final TextView levelNameTextView;

    public final TextView levelTextView;

    public final TextView percentTitleTextView;

    public final TextView percentValueTextView;

    public final TextView priceTitleTextView;

    /**
     * Typed as AppCompatTextView rather than TextView, so the layout must provide that class or a
     * subclass for this id.
     */
    public final AppCompatTextView priceValueTextView;

    private ItemProfileLevelPageBinding(CardView rootView, TextView actionTextView,
            ImageView availabilityIndicatorView, ImageView levelIconImageView,
            TextView levelNameTextView, TextView levelTextView, TextView percentTitleTextView,
            TextView percentValueTextView, TextView priceTitleTextView,
            AppCompatTextView priceValueTextView) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.availabilityIndicatorView = availabilityIndicatorView;
        this.levelIconImageView = levelIconImageView;
        this.levelNameTextView = levelNameTextView;
        this.levelTextView = levelTextView;
        this.percentTitleTextView = percentTitleTextView;
        this.percentValueTextView = percentValueTextView;
        this.priceTitleTextView = priceTitleTextView;
        this.priceValueTextView = priceValueTextView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemProfileLevelPageBinding inflate(LayoutInflater inflater) {
        // No parent means no layout params are taken from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ItemProfileLevelPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never handed to the inflater; it only decides the addView call below,
        // which throws a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_profile_level_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProfileLevelPageBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // The nine lookups run in alphabetical order of id name, matching the constructor's
            // argument order; each assignment to id comes before its lookup so a break leaves id
            // on the view that failed.
            id = R.id.actionTextView;
            TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) {
                break missingId;
            }

            id = R.id.availabilityIndicatorView;
            ImageView availabilityIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (availabilityIndicatorView == null) {
                break missingId;
            }

            id = R.id.levelIconImageView;
            ImageView levelIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (levelIconImageView == null) {
                break missingId;
            }

            id = R.id.levelNameTextView;
            TextView levelNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (levelNameTextView == null) {
                break missingId;
            }

            id = R.id.levelTextView;
            TextView levelTextView = ViewBindings.findChildViewById(rootView, id);
            if (levelTextView == null) {
                break missingId;
            }

            id = R.id.percentTitleTextView;
            TextView percentTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (percentTitleTextView == null) {
                break missingId;
            }

            id = R.id.percentValueTextView;
            TextView percentValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (percentValueTextView == null) {
                break missingId;
            }

            id = R.id.priceTitleTextView;
            TextView priceTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTitleTextView == null) {
                break missingId;
            }

            id = R.id.priceValueTextView;
            // findChildViewById is generic, so a view with this id that is not an
            // AppCompatTextView fails with a ClassCastException at this assignment instead of
            // reaching the null check.
            AppCompatTextView priceValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceValueTextView == null) {
                break missingId;
            }

            return new ItemProfileLevelPageBinding((CardView) rootView, actionTextView,
                    availabilityIndicatorView, levelIconImageView, levelNameTextView, levelTextView,
                    percentTitleTextView, percentValueTextView, priceTitleTextView,
                    priceValueTextView);
        }
        // For example, if the first seven views exist but priceTitleTextView does not, id holds
        // R.id.priceTitleTextView here and the message ends in id/priceTitleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
