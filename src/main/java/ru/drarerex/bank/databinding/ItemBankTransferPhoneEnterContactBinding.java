package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

public final class ItemBankTransferPhoneEnterContactBinding {
    private final ConstraintLayout rootView;

    public final TextView nameTextView;

    public final TextView numberTextView;

    public static ItemBankTransferPhoneEnterContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ItemBankTransferPhoneEnterContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and added only when requested, so a null parent must come with
        // attachToParent false.
        View view = inflater.inflate(R.layout.item_bank_transfer_phone_enter_contact, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ItemBankTransferPhoneEnterContactBinding(ConstraintLayout rootView, TextView nameTextView,
            TextView numberTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.numberTextView = numberTextView;
    }

    /**
     * Looks up children in a fixed order. id always holds the id being tried, so the exception
     * names the first missing view.
     */
    public static ItemBankTransferPhoneEnterContactBinding bind(View view) {
        int id;
        // Any null lookup drops out of the nested ifs to the throw below. Only a complete set of
        // views returns.
        missingId: {
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(view, id);
            if (nameTextView != null) {
                id = R.id.numberTextView;
                TextView numberTextView = ViewBindings.findChildViewById(view, id);
                if (numberTextView != null) {
                    // The root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new ItemBankTransferPhoneEnterContactBinding((ConstraintLayout) view, nameTextView, numberTextView);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
