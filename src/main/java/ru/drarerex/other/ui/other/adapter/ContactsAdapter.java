/*
 * Shows call-center contacts in a RecyclerView, keeping its own list that setItems refills and
 * binding each row through ContactHolder, which also receives the click callback.
 */
package ru.drarerex.other.ui.other.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import ru.drarerex.core.model.network.CallCenterContact;
import ru.drarerex.core_ui.utils.CollectionExtKtKt;

import kotlin.Unit;

public final class ContactsAdapter extends RecyclerView.Adapter<ContactHolder> {

    private final Function1<Integer, Unit> onItemClick;
    private final List<CallCenterContact> items = new ArrayList<>();

    public ContactsAdapter(Function1<? super Integer, Unit> onItemClick) {
        // Unchecked cast that narrows the wildcard type; it holds because the function only ever
        // consumes Integer arguments.
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ContactHolder.Companion.create(parent, onItemClick);
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setItems(List<CallCenterContact> items) {
        CollectionExtKtKt.replaceWith(this.items, items);
        // The whole list is redrawn after every replacement, since no per-item change events are
        // sent.
        this.notifyDataSetChanged();
    }
}
