package ru.drarerex.offers.ui.offers.adapter.banners;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import hk.l_2;

import java.util.List;

import ru.drarerex.core.model.network.BannerResponse;
import ru.drarerex.offers.model.OffersItem;

import vj.u_2;

import wj.o_2;

/**
 * Binds each banner together with the shared block item and width flag, so changing either one
 * rebinds every row.
 */
public final class BannersAdapter extends RecyclerView.Adapter<BannerHolder> {
    private List<BannerResponse> items;
    private OffersItem.Banners blockItem;
    private boolean isFullWidth;
    private final l_2<Integer, u_2> onItemClick;
    private final l_2<Integer, u_2> onAdLabelClick;

    public BannersAdapter(l_2<? super Integer, u_2> onItemClick,
                          l_2<? super Integer, u_2> onAdLabelClick
    ) {
        this.onItemClick = (l_2<Integer, u_2>) onItemClick;
        this.onAdLabelClick = (l_2<Integer, u_2>) onAdLabelClick;
        items = o_2.j();
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BannerHolder.Companion.create(parent, onItemClick, onAdLabelClick);
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {
        // blockItem stays null until setBlockItem is called and is passed to bind as it is.
        holder.bind(items.get(position), blockItem, isFullWidth);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<BannerResponse> getItems() {
        return items;
    }

    /**
     * Stores the list as given. Later changes to it reach the view only through another setItems
     * call or a notify.
     */
    public final void setItems(List<BannerResponse> value) {
        items = value;
        notifyDataSetChanged();
    }

    public final OffersItem.Banners getBlockItem() {
        return blockItem;
    }

    /**
     * Each setter notifies on its own, so setting all three in a row triggers three full rebinds.
     */
    public final void setBlockItem(OffersItem.Banners value) {
        blockItem = value;
        notifyDataSetChanged();
    }

    public final boolean isFullWidth() {
        return isFullWidth;
    }

    public final void setFullWidth(boolean value) {
        isFullWidth = value;
        notifyDataSetChanged();
    }

}
