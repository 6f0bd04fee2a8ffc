/*
 * Shows favourite products in a RecyclerView through SmallProductHolder. It passes click and like
 * callbacks that receive row positions, and the presenter uses those positions to index its own
 * list. setItems replaces the whole list and redraws every row.
 */
package ru.drarerex.goods.ui.favorites

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsListProduct
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.goods.ui.similar_products.adapter.SmallProductHolder

class ProductsAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onLikeClick: (Int) -> Unit
) : RecyclerView.Adapter<SmallProductHolder>() {
    private val items = mutableListOf<GoodsListProduct>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallProductHolder {
        return SmallProductHolder.create(parent, onItemClick, onLikeClick)
    }

    override fun onBindViewHolder(holder: SmallProductHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(items: List<GoodsListProduct>) {
        this.items.replaceWith(items)
        notifyDataSetChanged()
    }

    /**
     * The position must be valid for the current items, as removeAt throws otherwise;
     * notifyItemRemoved animates just that row.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

}
