/*
 * Feeds a list of map cluster elements into TradePointHolder cards and passes each tap's position
 * to onItemClick unchanged.
 */
package ru.drarerex.market.ui.map.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.PartnerMapClusterElement

class TradePointsAdapter(
    private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<TradePointHolder>() {

    /**
     * Each assignment replaces the list and rebinds every row, with no diffing.
     */
    var items = emptyList<PartnerMapClusterElement>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TradePointHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradePointHolder {
        return TradePointHolder.create(parent, onItemClick)
    }
}
