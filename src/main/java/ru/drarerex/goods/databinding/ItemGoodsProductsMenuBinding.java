/*
 * Wraps an inflated menu row, a LinearLayout with an icon image and a name text view, giving typed
 * access to both children. The inflate overloads inflate the layout and pass the root to bind.
 * bind can also be called directly on a root that is already inflated; it resolves both children
 * by id or throws.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsProductsMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView nameTextView;

    private ItemGoodsProductsMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView,
                                         @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsProductsMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsProductsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself; the parent only supplies layout params.
        // Attaching happens in the next step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_goods_products_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsProductsMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it set to the missing child. If
        // iconImageView is absent, the name lookup is never tried.
        missingId:
        {
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // This cast fails with ClassCastException when the root is not a LinearLayout.
            return new ItemGoodsProductsMenuBinding((LinearLayout) rootView, iconImageView, nameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
