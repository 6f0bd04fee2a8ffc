/*
 * Wraps an inflated small-product card, a ConstraintLayout with bonus, special and title text
 * views plus a main image and a like image. The inflate overloads build the layout and hand it to
 * bind. bind searches the root for each of the five children by id in a fixed order and constructs
 * the wrapper only when all five exist; otherwise it throws, naming the first one missing.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsSmallProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bonusTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView likeImageView;

    @NonNull
    public final TextView specialTextView;

    @NonNull
    public final TextView titleTextView;

    private ItemGoodsSmallProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bonusTextView,
                                         @NonNull ImageView imageView, @NonNull ImageView likeImageView,
                                         @NonNull TextView specialTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.bonusTextView = bonusTextView;
        this.imageView = imageView;
        this.likeImageView = likeImageView;
        this.specialTextView = specialTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsSmallProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsSmallProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. The root is attached
        // afterwards by addView, so passing attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_goods_small_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsSmallProductBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order bonusTextView, imageView, likeImageView, specialTextView,
        // titleTextView. For example, if both likeImageView and titleTextView are absent, the
        // break happens at likeImageView and that is the name reported.
        missingId:
        {
            id = R.id.bonusTextView;
            TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.likeImageView;
            ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
            if (likeImageView == null) {
                break missingId;
            }

            id = R.id.specialTextView;
            TextView specialTextView = ViewBindings.findChildViewById(rootView, id);
            if (specialTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a root of another type throws
            // ClassCastException even when all five children are present.
            return new ItemGoodsSmallProductBinding((ConstraintLayout) rootView, bonusTextView, imageView, likeImageView,
                    specialTextView, titleTextView);
        }
        // Reached only through a break, when id holds the id of the child that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
