/*
 * Feeds PartnerMapClusterElement items to TradePointHolder rows and passes row clicks on as
 * positions into items.
 */
package ru.drarerex.offers.ui.map.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.PartnerMapClusterElement

class TradePointsAdapter(
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<TradePointHolder>() {
    /**
     * Each assignment, even of an equal list, redraws every row through notifyDataSetChanged.
     */
    var items: List<PartnerMapClusterElement> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TradePointHolder, position: Int) = holder.bind(items[position])
    /**
     * Every holder gets the same onItemClick, so the caller maps the reported position back into
     * items.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradePointHolder = TradePointHolder.create(parent, onItemClick)
}
