/*
 * Turns the item_bank_action_primary layout, whose root must itself be a Button, into a small
 * holder: inflate builds the view and bind checks and wraps it as the only view kept.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ru.drarerex.bank.R;

public final class ItemBankActionPrimaryBinding {
    private final Button rootView;

    public static ItemBankActionPrimaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public Button getRoot() {
        return getRootView();
    }

    public static ItemBankActionPrimaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching happens below, so
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View view = inflater.inflate(R.layout.item_bank_action_primary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public Button getRootView() {
        return rootView;
    }

    private ItemBankActionPrimaryBinding(Button rootView) {
        this.rootView = rootView;
    }

    public static ItemBankActionPrimaryBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any class other than Button throws ClassCastException here.
        return new ItemBankActionPrimaryBinding((Button) view);
    }
}
