/*
 * Holds the two text views of the item_goods_how_to layout, nameTextView and numberTextView, under
 * a ConstraintLayout root. Both inflate overloads create the tree and pass it to bind. bind finds
 * the two children by ID or throws an exception naming the missing one.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsHowToBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView numberTextView;

    private ItemGoodsHowToBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView nameTextView, @NonNull TextView numberTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.numberTextView = numberTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsHowToBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the caller must attach getRoot itself, and the root's layout parameters
        // from the layout file are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsHowToBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_goods_how_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsHowToBinding bind(@NonNull View rootView) {
        int id;
        // nameTextView is checked first, so if both views are missing the exception names
        // nameTextView.
        missingId: {
            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView != null) {
                id = R.id.numberTextView;
                TextView numberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (numberTextView != null) {
                    // Casting the root means this layout must have a ConstraintLayout at its top,
                    // or a ClassCastException follows once both children are found.
                    return new ItemGoodsHowToBinding((ConstraintLayout) rootView, nameTextView, numberTextView);
                }
            }
        }
        // When execution gets here, id holds the ID of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
