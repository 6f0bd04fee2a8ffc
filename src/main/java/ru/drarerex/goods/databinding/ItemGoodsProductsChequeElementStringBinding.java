/*
 * Wraps a cheque-element layout whose root is a single TextView, exposing that same view both as
 * the root and as descriptionTextView. Both inflate overloads end in bind, which does no child
 * lookup.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.goods.R;

public final class ItemGoodsProductsChequeElementStringBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView descriptionTextView;

    private ItemGoodsProductsChequeElementStringBinding(@NonNull TextView rootView, @NonNull TextView descriptionTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsProductsChequeElementStringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsProductsChequeElementStringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout params come from the parent here. With attachToParent true, the parent must
        // be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_goods_products_cheque_element_string, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsProductsChequeElementStringBinding bind(@NonNull View rootView) {
        // Despite the annotation, a null root is rejected explicitly with a NullPointerException
        // whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the description view, so a root of any other type fails this cast
        // with ClassCastException.
        TextView descriptionTextView = (TextView) rootView;

        return new ItemGoodsProductsChequeElementStringBinding((TextView) rootView, descriptionTextView);
    }
}
