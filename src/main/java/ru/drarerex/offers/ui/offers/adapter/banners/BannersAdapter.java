/*
 * Binds a list of banners to RecyclerView rows, giving every row the same enclosing block and
 * width flag, plus the two click callbacks passed to each created holder. Items start as an empty
 * list, so the row count is zero until setItems is called. Each setter redraws all rows because
 * its value affects every bound row.
 */
package ru.drarerex.offers.ui.offers.adapter.banners;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import ru.drarerex.core.model.network.BannerResponse;
import ru.drarerex.offers.model.OffersItem;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class BannersAdapter extends RecyclerView.Adapter<BannerHolder> {
    private List<BannerResponse> items;
    private OffersItem.Banners blockItem;
    private boolean isFullWidth;
    private final Function1<Integer, Unit> onItemClick;
    private final Function1<Integer, Unit> onAdLabelClick;

    public BannersAdapter(Function1<? super Integer, Unit> onItemClick,
                          Function1<? super Integer, Unit> onAdLabelClick
    ) {
        // The wildcard callback types are cast to Function1<Integer, Unit> so they can be stored
        // in the fields as declared.
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        this.onAdLabelClick = (Function1<Integer, Unit>) onAdLabelClick;
        items = CollectionsKt.emptyList();
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BannerHolder.Companion.create(parent, onItemClick, onAdLabelClick);
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {
        // blockItem is null until setBlockItem is called, and that null is passed to the holder as
        // it is.
        holder.bind(items.get(position), blockItem, isFullWidth);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<BannerResponse> getItems() {
        return items;
    }

    public final void setItems(List<BannerResponse> value) {
        items = value;
        // notifyDataSetChanged redraws every row with no per-item diff, so a list of any size is
        // fully rebound on each call.
        notifyDataSetChanged();
    }

    public final OffersItem.Banners getBlockItem() {
        return blockItem;
    }

    public final void setBlockItem(OffersItem.Banners value) {
        blockItem = value;
        notifyDataSetChanged();
    }

    public final boolean isFullWidth() {
        return isFullWidth;
    }

    public final void setFullWidth(boolean value) {
        // Width applies to all rows at once, so a full rebind is needed here as well.
        isFullWidth = value;
        notifyDataSetChanged();
    }

}
