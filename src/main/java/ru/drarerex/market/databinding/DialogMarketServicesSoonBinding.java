/*
 * Gives typed references to the views of the dialog_market_services_soon layout: a
 * ConstraintLayout root, four TextViews and one ImageView. Callers either use inflate, which
 * builds the layout and then hands the root to bind, or call bind on a root they already have.
 * bind looks up each child by id and builds the holder only when all five are found.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class DialogMarketServicesSoonBinding implements ViewBinding {
    public final TextView actionTextView;
    public final TextView bodyTextView;
    private final ConstraintLayout rootView;
    public final TextView subscribeTextView;
    public final TextView titleTextView;
    public final ImageView view1;

    private DialogMarketServicesSoonBinding(ConstraintLayout rootView, TextView actionTextView, TextView bodyTextView, TextView subscribeTextView, TextView titleTextView, ImageView view1) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.bodyTextView = bodyTextView;
        this.subscribeTextView = subscribeTextView;
        this.titleTextView = titleTextView;
        this.view1 = view1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogMarketServicesSoonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogMarketServicesSoonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attachment happens through addView below,
        // so parent must be non-null whenever attachToParent is true or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_market_services_soon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMarketServicesSoonBinding bind(View rootView) {
        // id is reassigned just before each lookup, so when a lookup returns null it still holds
        // the id that failed; with bodyTextView absent, the thrown message names bodyTextView.
        int id = R.id.actionTextView;
        TextView actionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (actionTextView != null) {
            id = R.id.bodyTextView;
            TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView != null) {
                id = R.id.subscribeTextView;
                TextView subscribeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subscribeTextView != null) {
                    id = R.id.titleTextView;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleTextView != null) {
                        id = R.id.view1;
                        ImageView view1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (view1 != null) {
                            // The root cast throws ClassCastException if the bound view is not a
                            // ConstraintLayout.
                            return new DialogMarketServicesSoonBinding((ConstraintLayout) rootView, actionTextView, bodyTextView, subscribeTextView, titleTextView, view1);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
