/*
 * Shows coupon products as fixed-height cards in a RecyclerView, each built as a CouponHolder that
 * receives the shared click callback. The list starts empty, so the adapter can be attached before
 * data arrives. setItems swaps in a new list and redraws, and every later bind reads from that
 * list.
 */
package ru.drarerex.troika_replenish.ui.bonuses_replenish.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.List;

import ru.drarerex.core.model.network.CouponProduct;
import ru.drarerex.core_ui.ui.holders.CouponHolder;
import ru.drarerex.troika_replenish.R;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class AdvertisingCouponsAdapter extends RecyclerView.Adapter<CouponHolder> {
    private final Function1<? super Integer, Unit> onItemClick;
    private List<CouponProduct> items;

    public AdvertisingCouponsAdapter(Function1<? super Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The height and margin come from dimension resources, so every card has the same pixel
        // size on a given screen density.
        int height = parent.getResources().getDimensionPixelSize(R.dimen.size_208);
        int margin = parent.getResources().getDimensionPixelSize(R.dimen.size_8);

        // Full parent width and a fixed height, with an equal margin on all four sides set just
        // below.
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
        );
        params.setMargins(margin, margin, margin, margin);
        return CouponHolder.Companion.create(
                parent,
                params,
                onItemClick
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final List<CouponProduct> getItems() {
        return items;
    }

    /**
     * The given list reference is stored, not copied; a null list would fail in getItemCount.
     */
    public final void setItems(List<CouponProduct> items) {
        this.items = items;
        // notifyDataSetChanged makes RecyclerView rebind every visible row, with no item-level
        // diffing or animation.
        notifyDataSetChanged();
    }
}
