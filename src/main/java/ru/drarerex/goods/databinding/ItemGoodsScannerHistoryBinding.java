/*
 * Wraps an inflated scanner-history item, a ConstraintLayout holding two image views, and exposes
 * them as fields. Every way in goes through bind, which finds both images by id under the given
 * root. It either returns the wrapper or throws an exception naming the missing view.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsScannerHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cashbackImageView;

    @NonNull
    public final ImageView imageView;

    private ItemGoodsScannerHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cashbackImageView,
                                           @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.cashbackImageView = cashbackImageView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsScannerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsScannerHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null. The root is added by addView rather
        // than by the inflater, which here only borrows the parent's layout params.
        View root = inflater.inflate(R.layout.item_goods_scanner_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsScannerHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run cashbackImageView, then imageView. id holds the id of the lookup in
        // progress, so after a break it identifies the view that was not found.
        missingId:
        {
            id = R.id.cashbackImageView;
            ImageView cashbackImageView = ViewBindings.findChildViewById(rootView, id);
            if (cashbackImageView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new ItemGoodsScannerHistoryBinding((ConstraintLayout) rootView, cashbackImageView, imageView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
