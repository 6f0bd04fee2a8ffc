/*
 * Feeds a list of partners to PartnerVerticalHolder rows, passing the item and like callbacks
 * unchanged to every holder it creates.
 */
package ru.drarerex.home.ui.home.adapter.partners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core_ui.ui.holders.PartnerVerticalHolder

class PartnersAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onLikeClick: (Int) -> Unit,
) : RecyclerView.Adapter<PartnerVerticalHolder>() {

    var items = emptyList<Partner>()
        set(value) {
            // Each assignment calls notifyDataSetChanged, so every visible row is rebound with no
            // diffing or change animation.
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: PartnerVerticalHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerVerticalHolder {
        return PartnerVerticalHolder.create(parent, onItemClick, onLikeClick, false, false)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
