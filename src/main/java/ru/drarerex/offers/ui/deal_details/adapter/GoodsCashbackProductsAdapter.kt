/*
 * RecyclerView adapter that shows products in SmallProductHolder cards. It owns a mutable list:
 * setItems replaces it, addItems appends to it, and updateFavouriteItem edits one entry in place.
 * Each change is followed by the matching notify call. Both click callbacks are passed straight to
 * each holder.
 */
package ru.drarerex.offers.ui.deal_details.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsDashboardBlockProduct
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.offers.ui.deal_details.promo.adapter.SmallProductHolder

class GoodsCashbackProductsAdapter(
    private val onProductClick: (Int) -> Unit,
    private val onLikeClick: (Int) -> Unit,
) : RecyclerView.Adapter<SmallProductHolder>() {

    private val items = mutableListOf<GoodsDashboardBlockProduct>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallProductHolder {
        return SmallProductHolder.create(
            parent = parent,
            onProductClick = onProductClick,
            onLikeClick = onLikeClick,
            disableFitWidth = true
        )
    }

    override fun onBindViewHolder(holder: SmallProductHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun setItems(items: List<GoodsDashboardBlockProduct>) {
        this.items.replaceWith(items)
        // Issues a full refresh because the new list may share nothing with the old one.
        notifyDataSetChanged()
    }

    fun addItems(data: List<GoodsDashboardBlockProduct>) {
        items.addAll(data)
        // The range starts at the old size. For example, 10 items plus 5 added gives size 15, so
        // the range is position 15 − 5 = 10 with count 5.
        notifyItemRangeInserted(items.size - data.size, data.size)
    }

    fun getItem(position: Int): GoodsDashboardBlockProduct {
        return items[position]
    }

    fun updateFavouriteItem(position: Int, favourited: Boolean?) {
        // Mutates the stored item object directly. A position outside the list throws
        // IndexOutOfBoundsException.
        items[position].favourited = favourited
        notifyItemChanged(position)
    }
}
