/*
 * Wraps the item_le_click_card_info_tag layout, whose root view is itself a TextView, so the
 * binding stores that one view twice: as the private root and as the public textView field. Both
 * inflate overloads end in bind, which does no lookup and only casts the root.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.le_click.R;

public final class ItemLeClickCardInfoTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public static ItemLeClickCardInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML layout params of the root are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeClickCardInfoTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done by hand below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_le_click_card_info_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeClickCardInfoTagBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is the text view itself; a root of any other type fails here with
        // ClassCastException.
        TextView textView = (TextView) rootView;

        return new ItemLeClickCardInfoTagBinding((TextView) rootView, textView);
    }

    private ItemLeClickCardInfoTagBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
}
