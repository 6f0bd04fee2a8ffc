/*
 * Supplies banner rows to a RecyclerView, each row a BannerHolder bound to one BannerResponse from
 * the current list together with the shared block item and full-width flag. The two click
 * callbacks are fixed at construction and handed to every holder it creates. Callers change the
 * list, block item or flag through the setters, and each setter redraws all rows.
 */
package ru.drarerex.market.ui.market.dashboard.adapter.banners;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import ru.drarerex.core.model.network.BannerResponse;
import ru.drarerex.market.model.MarketDashboardItem;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class BannersAdapter extends RecyclerView.Adapter<BannerHolder> {

    private final Function1<Integer, Unit> onItemClick;
    private final Function1<Integer, Unit> onAdLabelClick;
    private MarketDashboardItem.Banners blockItem;
    private boolean isFullWidth;
    /**
     * Starts empty, so getItemCount is 0 and no row binds before setItems is first called.
     */
    private List<BannerResponse> items = CollectionsKt.emptyList();

    public BannersAdapter(Function1<? super Integer, Unit> onItemClick, Function1<? super Integer, Unit> onAdLabelClick) {
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;;
        this.onAdLabelClick = (Function1<Integer, Unit>) onAdLabelClick;;
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {
        // Every row gets the same blockItem and isFullWidth; blockItem is still null here if
        // setBlockItem has not run yet.
        holder.bind(items.get(position), blockItem, isFullWidth);
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BannerHolder.Companion.create(parent, onItemClick, onAdLabelClick);
    }

    public final MarketDashboardItem.Banners getBlockItem() {
        return blockItem;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<BannerResponse> getItems() {
        return items;
    }

    public final boolean isFullWidth() {
        return isFullWidth;
    }

    public final void setBlockItem(MarketDashboardItem.Banners blockItem) {
        this.blockItem = blockItem;
        notifyDataSetChanged();
    }

    public final void setFullWidth(boolean isFullWidth) {
        this.isFullWidth = isFullWidth;
        notifyDataSetChanged();
    }

    public final void setItems(List<BannerResponse> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
