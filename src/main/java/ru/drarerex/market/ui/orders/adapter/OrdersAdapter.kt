/*
 * Adapts a list of OrdersItem entries to a RecyclerView, mapping order cards to OrderHolder and
 * date headers to DateHolder. Assigning items refreshes the whole list. View types are enum
 * ordinals shared by getItemViewType and onCreateViewHolder, and the click callback is handed to
 * each OrderHolder.
 */
package ru.drarerex.market.ui.orders.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.ui.holders.EmptyHolder
import ru.drarerex.market.model.OrdersItem

class OrdersAdapter(private val onOrderClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {

        private enum class ItemType {
            ORDER,
            DATE
        }
    }

    var items = listOf<OrdersItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while OrderCard and Date cover every
        // OrdersItem subtype.
        return when (items[position]) {
            is OrdersItem.OrderCard -> ItemType.ORDER.ordinal
            is OrdersItem.Date -> ItemType.DATE.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when {
            holder is OrderHolder && item is OrdersItem.OrderCard -> holder.bind(item)
            holder is DateHolder && item is OrdersItem.Date -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.ORDER.ordinal -> OrderHolder.create(parent, onOrderClick)
            ItemType.DATE.ordinal -> DateHolder.create(parent)
            else -> EmptyHolder.create(parent)
        }
    }
}
