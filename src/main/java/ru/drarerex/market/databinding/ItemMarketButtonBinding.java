/*
 * Binds a button card layout: a CardView root holding an ImageView and a TextView. inflate creates
 * the tree and calls bind, which finds both children before returning a binding, or throws an
 * exception naming the first missing one.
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

public final class ItemMarketButtonBinding implements ViewBinding {

    private final CardView rootView;

    public final ImageView imageView;

    public final TextView textView;

    private ItemMarketButtonBinding(CardView rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemMarketButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMarketButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching during inflation is off and addView is called by hand, so bind gets the card
        // itself; with attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.item_market_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMarketButtonBinding bind(View rootView) {
        // On a missing child, id holds the id of that child when the block is left.
        int id;
        missingId: {
            // imageView is looked up first, so with both children absent the message names
            // imageView.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so a root that is not a CardView but has
            // both children throws ClassCastException here.
            return new ItemMarketButtonBinding((CardView) rootView, imageView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
