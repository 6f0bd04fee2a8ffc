/*
 * Inflates or wraps view_offers_toolbar_deal_details and holds its LinearLayout root with title
 * and subtitle TextViews and close and logo ImageViews. inflate hands the new root to bind. bind
 * fetches the four children by id in a fixed order and throws a NullPointerException naming the
 * first one absent, so every public field is set once a binding exists.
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

/** View binding of view_offers_toolbar_deal_details (the class view binding generates; the tree lacked it). */
public final class ViewOffersToolbarDealDetailsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView titleTextView;
    @NonNull public final ImageView closeImageView;
    @NonNull public final ImageView logoImageView;
    @NonNull public final TextView subtitleTextView;

    private ViewOffersToolbarDealDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull ImageView closeImageView, @NonNull ImageView logoImageView, @NonNull TextView subtitleTextView) {
        this.rootView = rootView; this.titleTextView = titleTextView; this.closeImageView = closeImageView; this.logoImageView = logoImageView; this.subtitleTextView = subtitleTextView;
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ViewOffersToolbarDealDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its LayoutParams but not attached. Attaching is
        // done explicitly and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_offers_toolbar_deal_details, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ViewOffersToolbarDealDetailsBinding bind(@NonNull View rootView) {
        // Each lookup walks rootView's children in order and searches each subtree. If the same id
        // appears twice, the first match in that order is returned.
        TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleTextView));
        ImageView closeImageView = ViewBindings.findChildViewById(rootView, R.id.closeImageView);
        if (closeImageView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeImageView));
        ImageView logoImageView = ViewBindings.findChildViewById(rootView, R.id.logoImageView);
        if (logoImageView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.logoImageView));
        TextView subtitleTextView = ViewBindings.findChildViewById(rootView, R.id.subtitleTextView);
        if (subtitleTextView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitleTextView));
        // Reached only after all four lookups succeed; throws ClassCastException if rootView is
        // not a LinearLayout.
        return new ViewOffersToolbarDealDetailsBinding((LinearLayout) rootView, titleTextView, closeImageView, logoImageView, subtitleTextView);
    }
}
