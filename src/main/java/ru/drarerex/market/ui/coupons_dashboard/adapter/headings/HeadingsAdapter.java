/*
 * RecyclerView adapter that shows a list of coupon headings, binding each row from one
 * CouponsHeading and giving every row holder the same click callback.
 */
package ru.drarerex.market.ui.coupons_dashboard.adapter.headings;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.drarerex.core.model.network.CouponsHeading;

public final class HeadingsAdapter extends RecyclerView.Adapter<HeadingHolder> {

    /**
     * The one callback instance is handed to every holder that onCreateViewHolder creates.
     */
    private final Function1<Integer, Unit> onItemClick;
    private List<CouponsHeading> items;

    public HeadingsAdapter(Function1<? super Integer, Unit> onItemClick) {
        // The cast narrows the wildcard type; a function that accepts any supertype of Integer can
        // accept an Integer.
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        // Starting empty makes getItemCount return 0 until setItems is called.
        items = CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(HeadingHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public HeadingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return HeadingHolder.Companion.create(parent, onItemClick);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<CouponsHeading> getItems() {
        return items;
    }

    public final void setItems(List<CouponsHeading> value) {
        // Stores the caller's list without copying and then redraws every row; later changes to
        // that same list reach the screen only after another setItems or notify call.
        items = value;
        notifyDataSetChanged();
    }
}
