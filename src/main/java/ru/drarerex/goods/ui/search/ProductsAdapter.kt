/*
 * Shows search results as product cards in a list, keeping its own copy of the products and
 * reporting clicked positions to the callbacks given at construction.
 */
package ru.drarerex.goods.ui.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.goods.ui.similar_products.adapter.SmallProductHolder

internal class ProductsAdapter(
    private val onItemClick: (position: Int) -> Unit,
    private val onLikeClick: (position: Int) -> Unit
) : RecyclerView.Adapter<SmallProductHolder>() {

    private val items = arrayListOf<GoodsListProduct>()

    override fun getItemCount(): Int = items.size

    /**
     * Swaps in the new list and redraws every row, because no diff is computed.
     */
    fun setItems(items: List<GoodsListProduct>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SmallProductHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    /**
     * Every holder gets the same two callbacks, which receive the adapter position, not the
     * product.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallProductHolder {
        return SmallProductHolder.create(parent, onItemClick, onLikeClick)
    }

}
