/*
 * Feeds a RecyclerView with a list of bank items: each row holder is built with the shared click
 * callback and filled from the item at its position, and replacing the list redraws every row.
 */
package ru.drarerex.bank.ui.transfer.bank_chooser.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import ru.drarerex.bank.model.BankItem;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class BanksAdapter extends RecyclerView.Adapter<BankHolder> {

    /**
     * Passed unchanged to every holder made in onCreateViewHolder; what the Integer argument means
     * is decided by BankHolder.
     */
    private final Function1<Integer, Unit> onItemClick;

    private List<BankItem> items = CollectionsKt.emptyList();

    public BanksAdapter(Function1<? super Integer, Unit> onItemClick) {
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public BankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BankHolder.Companion.create(parent, onItemClick);
    }

    @Override
    public void onBindViewHolder(BankHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<BankItem> getItems() {
        return items;
    }

    /**
     * Rebinds all rows at once, because no diff is made against the old list.
     */
    public final void setItems(List<BankItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
