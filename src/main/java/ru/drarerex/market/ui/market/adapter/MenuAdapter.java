/*
 * Shows a list of menu labels in a RecyclerView and highlights at most one row, the selected
 * position. Each new holder receives the same click callback from the constructor. Replacing the
 * items or the selection triggers notifyDataSetChanged, so every visible row is rebound and the
 * highlight moves at once.
 */
package ru.drarerex.market.ui.market.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MenuAdapter extends RecyclerView.Adapter<MenuItemHolder> {

    private final Function1<Integer, Unit> onItemClick;

    /**
     * Starts empty so getItemCount returns 0 and nothing is bound before setItems is called.
     */
    private List<String> items = CollectionsKt.emptyList();
    /**
     * null means no row is highlighted.
     */
    private Integer selectedPosition = null;

    public MenuAdapter(Function1<? super Integer, Unit> onItemClick) {
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    }

    @Override
    public void onBindViewHolder(MenuItemHolder holder, int position) {
        String item = items.get(position);
        // The null check comes first because comparing the Integer with the int unboxes it; with
        // selectedPosition 2, only the row at position 2 binds as selected.
        boolean isSelected = selectedPosition != null && selectedPosition == position;
        holder.bind(item, isSelected);
    }

    @Override
    public MenuItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MenuItemHolder.Companion.create(parent, onItemClick);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<String> getItems() {
        return items;
    }

    public final Integer getSelectedPosition() {
        return selectedPosition;
    }

    public final void setItems(List<String> items) {
        this.items = items;
        // Every row is rebound because the new list may differ in length and content from the old
        // one.
        notifyDataSetChanged();
    }

    public final void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh redraws both the row losing the highlight and the row gaining it, for
        // example rows 1 and 3 when the selection moves from 1 to 3.
        notifyDataSetChanged();
    }
}
