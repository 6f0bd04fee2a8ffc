/*
 * Shows a list of Partner values as vertical partner cards in a RecyclerView and hands the item
 * and like callbacks to every holder it creates, so each click reports the card's index within
 * this list.
 */
package ru.drarerex.offers.ui.offers.adapter.partners

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core_ui.ui.holders.PartnerVerticalHolder

class PartnersAdapter(
    private val onItemClick: Function1<Int, Unit>,
    private val onLikeClick: Function1<Int, Unit>,
) : RecyclerView.Adapter<PartnerVerticalHolder>() {

    @set:SuppressLint("NotifyDataSetChanged")
    var items: List<Partner> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, because no diff between the old and new list is
            // computed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerVerticalHolder {
        return PartnerVerticalHolder.create(parent, onItemClick, onLikeClick, false, false)
    }

    override fun onBindViewHolder(holder: PartnerVerticalHolder, position: Int) {
        // The position is always in 0 until items.size, because getItemCount reports the current
        // list's size.
        holder.bind(items[position])
    }

}
