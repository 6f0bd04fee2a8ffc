/*
 * Binds a coupons block item from R.layout.item_favourite_coupons_block. The block holds a title,
 * a counter, a more button, a nested list, and empty-state views (a layout with two text views and
 * a button). inflate inflates without attaching, adds the root to the parent if asked, and then
 * calls bind. bind finds all eight children by id before calling the private constructor. The list
 * and the empty-state views must all exist in the layout, since bind fails if any one is absent.
 */
package ru.drarerex.favourite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.favourite.R;

public final class ItemFavouriteCouponsBlockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and non-null once the binding exists, because bind only
     * constructs after every lookup succeeds.
     */
    @NonNull
    public final TextView counterTextView;

    @NonNull
    public final Button emptyButton;

    /**
     * Required alongside recyclerView; bind does not treat the empty-state views as optional.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptySubtitleTextView;

    @NonNull
    public final TextView emptyTitleTextView;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so instances only come from bind with already-checked views.
     */
    private ItemFavouriteCouponsBlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView counterTextView, @NonNull Button emptyButton,
            @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubtitleTextView,
            @NonNull TextView emptyTitleTextView, @NonNull ImageButton moreButton,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.counterTextView = counterTextView;
        this.emptyButton = emptyButton;
        this.emptyLayout = emptyLayout;
        this.emptySubtitleTextView = emptySubtitleTextView;
        this.emptyTitleTextView = emptyTitleTextView;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root's layout_ attributes are not turned into
     * layout params.
     */
    @NonNull
    public static ItemFavouriteCouponsBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFavouriteCouponsBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so the returned view is the block root, not the
        // parent.
        View root = inflater.inflate(R.layout.item_favourite_coupons_block, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks eight ids in declaration order, counterTextView first and titleTextView last. For
     * example, a layout with no moreButton passes the first five checks and then breaks out with
     * id set to R.id.moreButton. The message names that id even if recyclerView or titleTextView
     * are also missing.
     */
    @NonNull
    public static ItemFavouriteCouponsBlockBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id holding the first view that could not be found.
        int id;
        missingId: {
            id = R.id.counterTextView;
            TextView counterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (counterTextView == null) {
                break missingId;
            }

            id = R.id.emptyButton;
            Button emptyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (emptyButton == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.emptySubtitleTextView;
            TextView emptySubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptySubtitleTextView == null) {
                break missingId;
            }

            id = R.id.emptyTitleTextView;
            TextView emptyTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyTitleTextView == null) {
                break missingId;
            }

            id = R.id.moreButton;
            // An ImageButton cast, so a view with this id that is only an ImageView fails with
            // ClassCastException.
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

            // The root is cast to ConstraintLayout only after all eight children are found.
            return new ItemFavouriteCouponsBlockBinding((ConstraintLayout) rootView, counterTextView,
                    emptyButton, emptyLayout, emptySubtitleTextView, emptyTitleTextView, moreButton,
                    recyclerView, titleTextView);
        }
        // Resolves the first missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
