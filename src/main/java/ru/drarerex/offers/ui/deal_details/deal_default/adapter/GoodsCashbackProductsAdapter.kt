/*
 * Shows goods products as SmallProductHolder rows and hands each new holder the product-click and
 * like callbacks. setItems swaps the whole list and redraws every row. addItems appends and
 * announces just the new range. updateFavouriteItem edits one stored product in place and rebinds
 * that row.
 */
package ru.drarerex.offers.ui.deal_details.deal_default.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.offers.ui.deal_details.promo.adapter.SmallProductHolder

class GoodsCashbackProductsAdapter(
    private val onProductClick: (Int) -> Unit,
    private val onLikeClick: (Int) -> Unit,
) : RecyclerView.Adapter<SmallProductHolder>() {

    private val items = mutableListOf<GoodsListProduct>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<GoodsListProduct>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    fun addItems(data: List<GoodsListProduct>) {
        items.addAll(data)
        // The range starts at the old end of the list: with 10 items and 5 added, size is 15, so
        // rows 10 to 14 are reported as inserted; this must run after addAll.
        notifyItemRangeInserted(items.size - data.size, data.size)
    }

    fun getItem(position: Int): GoodsListProduct {
        return items[position]
    }

    /**
     * position must lie in 0 until itemCount, or the list lookup throws.
     */
    fun updateFavouriteItem(position: Int, favourited: Boolean?) {
        items[position].favourited = favourited
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SmallProductHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallProductHolder {
        return SmallProductHolder.create(parent, onProductClick, onLikeClick, true)
    }
}
