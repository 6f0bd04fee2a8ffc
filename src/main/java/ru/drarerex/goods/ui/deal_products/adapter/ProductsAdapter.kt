/*
 * Adapter for deal product rows that holds a replaceable list and creates ProductHolder rows
 * sharing the two position-based click callbacks.
 */
package ru.drarerex.goods.ui.deal_products.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsListProduct

class ProductsAdapter(
    private val onProductClick: (Int) -> Unit,
    private val onLikeClick: (Int) -> Unit,
) : RecyclerView.Adapter<ProductHolder>() {

    var items = emptyList<GoodsListProduct>()
        set(value) {
            field = value
            // Assigning a new list redraws every row because no diff is computed. Changing the old
            // list's contents without reassigning it does not refresh the view.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        return ProductHolder.create(parent, onProductClick, onLikeClick)
    }
}
