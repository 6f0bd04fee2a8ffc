/*
 * Feeds a list of SaveTimeProduct into ProductHolder cards of a single view type. It forwards card
 * and action-button taps as positions that index into the list last passed to setItems.
 */
package ru.drarerex.save_time.ui.products.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core_ui.utils.replaceWith

class ProductsAdapter(
    private val fillWidth: Boolean,
    private val onItemClick: (Int) -> Unit,
    private val onActionClick: (Int) -> Unit
) : RecyclerView.Adapter<ProductHolder>() {

    private val items = mutableListOf<SaveTimeProduct>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        return ProductHolder.create(
            parent = parent,
            onClick = onItemClick,
            onActionClick = onActionClick,
            fillWidth = fillWidth
        )
    }

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<SaveTimeProduct>) {
        this.items.replaceWith(items)
        // Every visible item is rebound, since no per-item change information is worked out.
        notifyDataSetChanged()
    }
}
