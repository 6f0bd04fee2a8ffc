/*
 * Binds the item_goods_more_description layout to its two text views, productDescriptionTextView
 * and productTextViewLabel, under a ConstraintLayout root. inflate builds the tree from the layout
 * resource, and bind resolves both children by ID. bind returns the holder or throws with the
 * resource name of the first one missing.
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

public final class ItemGoodsMoreDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView productDescriptionTextView;

    @NonNull
    public final TextView productTextViewLabel;

    /**
     * Private, so the null checks in bind run before any instance exists.
     */
    private ItemGoodsMoreDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView productDescriptionTextView, @NonNull TextView productTextViewLabel) {
        this.rootView = rootView;
        this.productDescriptionTextView = productDescriptionTextView;
        this.productTextViewLabel = productTextViewLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsMoreDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsMoreDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself. The optional addView
        // then attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_goods_more_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsMoreDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first: if both children are missing, only productDescriptionTextView is
            // named in the exception.
            id = R.id.productDescriptionTextView;
            TextView productDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productDescriptionTextView != null) {
                id = R.id.productTextViewLabel;
                TextView productTextViewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (productTextViewLabel != null) {
                    // The cast requires the tree's top view to be a ConstraintLayout.
                    return new ItemGoodsMoreDescriptionBinding((ConstraintLayout) rootView, productDescriptionTextView, productTextViewLabel);
                }
            }
        }
        // id holds the ID from the lookup that returned null, since each assignment comes before
        // its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
