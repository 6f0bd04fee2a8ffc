/*
 * Binds the item_goods_deal_product layout to four typed child references plus its
 * ConstraintLayout root. Either inflate overload ends in bind, which checks bonusTextView,
 * imageView, likeImageView and nameTextView in that order and throws an exception naming the first
 * one it cannot find.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsDealProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as AppCompatTextView rather than plain TextView, so the layout must use that class
     * or a subclass for this ID, or the cast in bind fails.
     */
    @NonNull
    public final AppCompatTextView bonusTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView likeImageView;

    @NonNull
    public final TextView nameTextView;

    private ItemGoodsDealProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView bonusTextView, @NonNull ImageView imageView,
            @NonNull ImageView likeImageView, @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.bonusTextView = bonusTextView;
        this.imageView = imageView;
        this.likeImageView = likeImageView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsDealProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsDealProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this inflater call. Attaching, when requested, is done
        // by addView, so the value returned is the layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_goods_deal_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsDealProductBinding bind(@NonNull View rootView) {
        int id;
        // The order of the nested checks decides which ID is reported. A layout missing both
        // likeImageView and nameTextView reports likeImageView.
        missingId: {
            id = R.id.bonusTextView;
            AppCompatTextView bonusTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bonusTextView != null) {
                id = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.likeImageView;
                    ImageView likeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (likeImageView != null) {
                        id = R.id.nameTextView;
                        TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (nameTextView != null) {
                            return new ItemGoodsDealProductBinding((ConstraintLayout) rootView, bonusTextView, imageView, likeImageView, nameTextView);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id still holds that view's ID, and
        // getResourceName makes it readable in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
