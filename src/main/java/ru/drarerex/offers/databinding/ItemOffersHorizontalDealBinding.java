/*
 * Binds the item_offers_horizontal_deal layout. It takes a LinearLayout root and finds the deal
 * image, three text views and the container of the end-date row by ID. inflate inflates the layout
 * and hands the root to bind. bind checks each view right after its lookup and throws at the first
 * absent one, so later views are not searched and a returned binding has every field set. Only the
 * three-argument inflate exists here, so callers without a parent pass null and false.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

/** View binding of item_offers_horizontal_deal (the class view binding generates; the tree lacked it). */
public final class ItemOffersHorizontalDealBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView dealImageView;
    @NonNull public final TextView nameTextView;
    @NonNull public final TextView presenceTypeTextView;
    @NonNull public final TextView endAtTextView;
    /**
     * Typed LinearLayout, so the end-date row can be handled as a whole, for example its
     * visibility, apart from the text it holds.
     */
    @NonNull public final LinearLayout endAtContainer;

    private ItemOffersHorizontalDealBinding(@NonNull LinearLayout rootView, @NonNull ImageView dealImageView, @NonNull TextView nameTextView, @NonNull TextView presenceTypeTextView, @NonNull TextView endAtTextView, @NonNull LinearLayout endAtContainer) {
        this.rootView = rootView; this.dealImageView = dealImageView; this.nameTextView = nameTextView; this.presenceTypeTextView = presenceTypeTextView; this.endAtTextView = endAtTextView; this.endAtContainer = endAtContainer;
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView below is
     * called on null.
     */
    @NonNull
    public static ItemOffersHorizontalDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params matching the container, and
        // attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.item_offers_horizontal_deal, parent, false);
        // Attaching happens after inflation, so the same root is passed to bind whether or not it
        // was added to the parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemOffersHorizontalDealBinding bind(@NonNull View rootView) {
        // Each lookup is followed by its own check, so no shared ID variable is needed; the
        // message builds the name from the same constant that was looked up.
        ImageView dealImageView = ViewBindings.findChildViewById(rootView, R.id.dealImageView);
        // getResourceName turns the ID into its package:type/name form. The exception stops
        // binding before any later lookup runs.
        if (dealImageView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dealImageView));
        TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
        if (nameTextView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameTextView));
        TextView presenceTypeTextView = ViewBindings.findChildViewById(rootView, R.id.presenceTypeTextView);
        if (presenceTypeTextView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.presenceTypeTextView));
        TextView endAtTextView = ViewBindings.findChildViewById(rootView, R.id.endAtTextView);
        if (endAtTextView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.endAtTextView));
        // The lookup's generic type is inferred from the target, so the view with ID
        // endAtContainer must be a LinearLayout or the assignment fails with ClassCastException.
        LinearLayout endAtContainer = ViewBindings.findChildViewById(rootView, R.id.endAtContainer);
        if (endAtContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.endAtContainer));
        // Reached only when all five views were found. The cast requires the inflated root to be a
        // LinearLayout.
        return new ItemOffersHorizontalDealBinding((LinearLayout) rootView, dealImageView, nameTextView, presenceTypeTextView, endAtTextView, endAtContainer);
    }
}
