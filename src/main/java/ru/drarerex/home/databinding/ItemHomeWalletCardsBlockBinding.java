/*
 * Binds the item_home_wallet_cards_block layout: a ConstraintLayout root with a RecyclerView and a
 * title TextView. Either inflate overload inflates the layout and passes it to bind, and bind
 * builds the holder only when both children are found. getRoot and getRoot_2 return the same root
 * as View and as ConstraintLayout.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomeWalletCardsBlockBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView titleTextView;

    public static ItemHomeWalletCardsBlockBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }
    
    /**
     * z true adds the new root to viewGroup, so viewGroup must then be non-null; the parent also
     * supplies layout params during inflation.
     */
    public static ItemHomeWalletCardsBlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_wallet_cards_block, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    private ItemHomeWalletCardsBlockBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleTextView = textView;
    }

    /**
     * recyclerView is searched before titleTextView, and id is updated in between, so a layout
     * missing both reports recyclerView.
     */
    public static ItemHomeWalletCardsBlockBinding bind(View view) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.titleTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // An unchecked cast: a root that is not a ConstraintLayout throws
                // ClassCastException.
                return new ItemHomeWalletCardsBlockBinding((ConstraintLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
