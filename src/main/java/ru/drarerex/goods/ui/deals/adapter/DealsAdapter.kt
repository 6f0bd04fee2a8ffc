/*
 * Binds a replaceable list of deals to DealHolder rows. Clicks reach the caller only as adapter
 * positions, so the caller must map each position back to its own copy of the list.
 */
package ru.drarerex.goods.ui.deals.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.GoodsDeal

class DealsAdapter(private val onDealClick: (Int) -> Unit) :
    RecyclerView.Adapter<DealHolder>() {

    var items: List<GoodsDeal> = emptyList()
        set(value) {
            field = value
            // Each assignment rebinds every row, with no diffing and no item animations.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DealHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealHolder {
        return DealHolder.create(parent, onDealClick)
    }

}
