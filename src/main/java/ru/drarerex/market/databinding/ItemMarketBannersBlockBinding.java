/*
 * Wraps the banners block item layout, exposing its root, a more button, a RecyclerView and a
 * title TextView as final fields. The inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by ID and either returns a fully populated instance or throws, naming
 * the first ID it could not find.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketBannersBlockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Same as the three-argument form called with a null parent and false.
     */
    @NonNull
    public static ItemMarketBannersBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing false to the inflater makes it return the inflated root itself rather than the
     * parent; the root is added to parent afterwards only when asked, which needs a non-null
     * parent.
     */
    @NonNull
    public static ItemMarketBannersBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_market_banners_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ItemMarketBannersBlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton moreButton, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static ItemMarketBannersBlockBinding bind(@NonNull View rootView) {
        // The lookups run moreButton, recyclerView, then titleTextView, and id tracks the current
        // one; a layout missing both recyclerView and titleTextView reports only recyclerView.
        int id;
        missingId: {
            id = R.id.moreButton;
            ImageButton moreButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Even when every child is found, this cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new ItemMarketBannersBlockBinding((ConstraintLayout) rootView, moreButton,
                    recyclerView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
