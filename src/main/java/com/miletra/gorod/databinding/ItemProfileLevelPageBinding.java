/*
 * Holds typed references to the nine child views of a profile level page card rooted at a
 * CardView. These are an icon, name and level texts, an availability indicator, percent and price
 * title/value pairs, and an action text. inflate expands R.layout.item_profile_level_page and
 * passes the tree to bind. bind finds each child by id in a fixed order and then either builds the
 * unchanging holder or throws, naming the first id not found.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

/**
 * This class holds references to all views from a bindable layout
 * file with an identifier.
 * <p>
 * Use the static {@link #inflate} and {@link #bind} methods to
 * create an instance of this class.
 */
public final class ItemProfileLevelPageBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot. It is typed as CardView because bind casts the
     * root to that type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final ImageView availabilityIndicatorView;

    @NonNull
    public final ImageView levelIconImageView;

    @NonNull
    public final TextView levelNameTextView;

    @NonNull
    public final TextView levelTextView;

    @NonNull
    public final TextView percentTitleTextView;

    @NonNull
    public final TextView percentValueTextView;

    @NonNull
    public final TextView priceTitleTextView;

    /**
     * The only field typed as AppCompatTextView, so callers can use AppCompat-specific methods on
     * it without a cast.
     */
    @NonNull
    public final AppCompatTextView priceValueTextView;

    /**
     * Private so that every instance comes from bind, after all nine views have been found. The
     * constructor stores them without checks.
     */
    private ItemProfileLevelPageBinding(@NonNull CardView rootView,
            @NonNull TextView actionTextView, @NonNull ImageView availabilityIndicatorView,
            @NonNull ImageView levelIconImageView, @NonNull TextView levelNameTextView,
            @NonNull TextView levelTextView, @NonNull TextView percentTitleTextView,
            @NonNull TextView percentValueTextView, @NonNull TextView priceTitleTextView,
            @NonNull AppCompatTextView priceValueTextView) {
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
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileLevelPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no LayoutParams are built for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileLevelPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is always the card itself; attaching, when
        // requested, happens below.
        View root = inflater.inflate(R.layout.item_profile_level_page, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileLevelPageBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so that after a break it still identifies the view that
        // was not found.
        int id;
        // Labeled block used as one failure exit. A null from any lookup breaks to the throw
        // below, and only success on all nine reaches the return.
        missingId: {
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
            // The generic lookup result is cast to AppCompatTextView at this assignment. A view
            // with this id that is of another class makes bind throw ClassCastException rather
            // than the missing-view error.
            AppCompatTextView priceValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceValueTextView == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws ClassCastException after all the
            // lookups have succeeded.
            return new ItemProfileLevelPageBinding((CardView) rootView, actionTextView,
                    availabilityIndicatorView, levelIconImageView, levelNameTextView, levelTextView,
                    percentTitleTextView, percentValueTextView, priceTitleTextView,
                    priceValueTextView);
        }
        // Example: if the first four views are present but levelTextView is absent, id equals
        // R.id.levelTextView. The message then carries its resource name, and the four later ids
        // are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
