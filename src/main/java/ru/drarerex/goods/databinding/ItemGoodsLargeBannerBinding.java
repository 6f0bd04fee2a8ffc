/*
 * Binds the item_goods_large_banner layout, whose root is a CardView rather than a
 * ConstraintLayout, to an image view and two pairs of FrameLayout and TextView named ad and ord.
 * inflate creates the tree and passes it to bind. bind checks the five children in order and
 * either builds the holder or throws with the first missing ID.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsLargeBannerBinding implements ViewBinding {
    /**
     * Typed as CardView, so getRoot returns that type and bind casts the given root to it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final TextView adTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout ordLayout;

    @NonNull
    public final TextView ordTextView;

    private ItemGoodsLargeBannerBinding(@NonNull CardView rootView, @NonNull FrameLayout adLayout,
            @NonNull TextView adTextView, @NonNull ImageView imageView,
            @NonNull FrameLayout ordLayout, @NonNull TextView ordTextView) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.adTextView = adTextView;
        this.imageView = imageView;
        this.ordLayout = ordLayout;
        this.ordTextView = ordTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsLargeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsLargeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout parameters here. Attaching is a
        // separate addView call, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_goods_large_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsLargeBannerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run adLayout, adTextView, imageView, ordLayout, then ordTextView. The first null
        // leaves this block with id set to that view's ID.
        missingId: {
            id = R.id.adLayout;
            FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adLayout != null) {
                id = R.id.adTextView;
                TextView adTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (adTextView != null) {
                    id = R.id.imageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.ordLayout;
                        FrameLayout ordLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (ordLayout != null) {
                            id = R.id.ordTextView;
                            TextView ordTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (ordTextView != null) {
                                // A tree whose root is not a CardView throws ClassCastException at
                                // this cast, even though all five children were found.
                                return new ItemGoodsLargeBannerBinding((CardView) rootView, adLayout, adTextView, imageView, ordLayout, ordTextView);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric ID to its resource name so the message shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
