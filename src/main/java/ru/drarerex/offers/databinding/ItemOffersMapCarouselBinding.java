/*
 * Inflates or wraps the item_offers_map_carousel layout and holds its LinearLayout root, a logo
 * ImageView and a name TextView. inflate always passes the new root to bind. bind fetches both
 * children by id and throws on the first one absent, so the public fields are never null.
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

/** View binding of item_offers_map_carousel (the class view binding generates; the tree lacked it). */
public final class ItemOffersMapCarouselBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView logoImageView;
    @NonNull public final TextView nameTextView;

    private ItemOffersMapCarouselBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImageView, @NonNull TextView nameTextView) {
        this.rootView = rootView; this.logoImageView = logoImageView; this.nameTextView = nameTextView;
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ItemOffersMapCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent turns the root's layout_ attributes into LayoutParams for that container
        // without attaching it. With attachToParent true and a null parent, the addView call
        // fails.
        View root = inflater.inflate(R.layout.item_offers_map_carousel, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemOffersMapCarouselBinding bind(@NonNull View rootView) {
        // Lookup order decides which missing view the exception names: the logo is checked before
        // the name.
        ImageView logoImageView = ViewBindings.findChildViewById(rootView, R.id.logoImageView);
        if (logoImageView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.logoImageView));
        TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
        if (nameTextView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameTextView));
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemOffersMapCarouselBinding((LinearLayout) rootView, logoImageView, nameTextView);
    }
}
