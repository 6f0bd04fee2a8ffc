/*
 * Wraps one inflated cheque-element row, a ConstraintLayout holding a guideline and two text
 * views, and exposes those children as typed fields. Callers can inflate the layout through either
 * inflate overload, or pass an existing root to bind. Both paths end in bind, which looks up every
 * child by id and builds the wrapper only if all of them are found.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsProductsChequeElementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView valueTextView;

    private ItemGoodsProductsChequeElementBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
                                                  @NonNull TextView nameTextView, @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.guideLine = guideLine;
        this.nameTextView = nameTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsProductsChequeElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsProductsChequeElementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_goods_products_cheque_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsProductsChequeElementBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching. When a child is missing, the break
        // leaves id on that child, so the message below names the first absent view, checked in
        // the order guideLine, nameTextView, valueTextView.
        missingId:
        {
            id = R.id.guideLine;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ItemGoodsProductsChequeElementBinding((ConstraintLayout) rootView, guideLine, nameTextView, valueTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
