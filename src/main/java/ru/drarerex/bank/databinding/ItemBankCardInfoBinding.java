/*
 * Binds the item_bank_card_info layout, a ConstraintLayout root with the TextViews nameTextView
 * and valueTextView. inflate builds the tree and optionally attaches it, then bind resolves both
 * children and wraps them in an immutable holder.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

public final class ItemBankCardInfoBinding {
    private final ConstraintLayout rootView;

    public final TextView nameTextView;

    public final TextView valueTextView;

    public static ItemBankCardInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootView, typed only as View.
     */
    public View getRoot() {
        return getRootView();
    }

    public static ItemBankCardInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_bank_card_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after addView, so if a child is missing the exception is thrown while the new
        // view already sits in the parent.
        return bind(view);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ItemBankCardInfoBinding(ConstraintLayout rootView, TextView nameTextView,
            TextView valueTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.valueTextView = valueTextView;
    }

    /**
     * view must be non-null because the failure path calls view.getResources(); a view lacking
     * nameTextView fails before valueTextView is ever looked up.
     */
    public static ItemBankCardInfoBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(view, id);
            if (nameTextView != null) {
                id = R.id.valueTextView;
                TextView valueTextView = ViewBindings.findChildViewById(view, id);
                if (valueTextView != null) {
                    return new ItemBankCardInfoBinding((ConstraintLayout) view, nameTextView, valueTextView);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
