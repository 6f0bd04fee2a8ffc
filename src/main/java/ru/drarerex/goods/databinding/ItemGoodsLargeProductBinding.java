/*
 * Holds typed references to the bonus, special and title text views and the image view of the
 * item_goods_large_product layout. Control runs from inflate to bind, which finds each child by ID
 * in declaration order and throws an exception naming the first one it cannot find.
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

/**
 * Instances are created only by bind through the private constructor, so every field refers to a
 * view that was found.
 */
public final class ItemGoodsLargeProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bonusTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView specialTextView;

    @NonNull
    public final TextView titleTextView;

    private ItemGoodsLargeProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bonusTextView, @NonNull ImageView imageView,
            @NonNull TextView specialTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.bonusTextView = bonusTextView;
        this.imageView = imageView;
        this.specialTextView = specialTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsLargeProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving placement of getRoot to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsLargeProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_goods_large_product, parent, false);
        if (attachToParent) {
            // Depends on the caller supplying a parent. A null parent with attachToParent true
            // throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsLargeProductBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so a null result leaves this labeled block
        // with id naming the missing view. If imageView is absent, for example, the message
        // reports R.id.imageView even when specialTextView and titleTextView are also absent.
        missingId: {
            id = R.id.bonusTextView;
            TextView bonusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bonusTextView != null) {
                id = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.specialTextView;
                    TextView specialTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (specialTextView != null) {
                        id = R.id.titleTextView;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleTextView != null) {
                            return new ItemGoodsLargeProductBinding((ConstraintLayout) rootView, bonusTextView, imageView, specialTextView, titleTextView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying the resource name, never as a
        // null field in a returned holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
