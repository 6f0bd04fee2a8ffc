/*
 * Shows ContactItem rows in a RecyclerView, binding each row by position from a list that setItems
 * replaces as a whole. Every holder gets the same click callback that was passed to the
 * constructor, so the code that builds the adapter decides what a click does.
 */
package ru.drarerex.bank.ui.transfer.phone_enter.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.drarerex.bank.model.ContactItem;

public final class ContactsAdapter extends RecyclerView.Adapter<ContactHolder> {

    private final Function1<Integer, Unit> onItemClick;
    /**
     * Starts empty so getItemCount returns 0 until setItems is called.
     */
    private List<ContactItem> items;

    public ContactsAdapter(Function1<? super Integer, Unit> onItemClick) {
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        items = CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Each new holder is built through ContactHolder.Companion.create with the parent and the
        // shared click callback.
        return ContactHolder.Companion.create(parent, onItemClick);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<ContactItem> getItems() {
        return items;
    }

    public final void setItems(List<ContactItem> value) {
        items = value;
        // Every row is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged();
    }
}
