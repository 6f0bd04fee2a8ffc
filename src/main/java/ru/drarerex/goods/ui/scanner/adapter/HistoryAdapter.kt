/*
 * Feeds the session history list to a RecyclerView. The adapter keeps its own copy of the items,
 * binds each row through HistoryHolder and hands every holder the click callback, which receives
 * the row position.
 */
package ru.drarerex.goods.ui.scanner.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsSessionItem
import ru.drarerex.core_ui.utils.replaceWith

class HistoryAdapter(private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<HistoryHolder>() {
    private val items = mutableListOf<GoodsSessionItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<GoodsSessionItem>) {
        // The internal list is overwritten with the new items, and an empty list clears the rows.
        this.items.replaceWith(items)
        // Redraws every row, because no per-item change information is tracked.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        holder.bind(product = items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
        // Every holder shares this one callback, so the caller maps the position back to an item
        // itself.
        return HistoryHolder.create(parent = parent, onClick = onItemClick)
    }

}
