/*
 * Shows a list of partners as fixed-width cards in one horizontal row and hands each card's tap
 * and like tap to the two callbacks given at construction. The whole list is swapped through
 * items, which redraws every card.
 */
package ru.drarerex.favourite.ui.favourite.adapter.partners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core_ui.ui.holders.PartnerVerticalHolder
import ru.drarerex.favourite.R

class PartnersAdapter(
    private val onItemClick: (partnerId: Int) -> Unit,
    private val onLikeClick: (partnerId: Int) -> Unit
) : RecyclerView.Adapter<PartnerVerticalHolder>() {

    /**
     * Setting a new list redraws every row at once with no diffing. Each bind reads from whatever
     * list was set last.
     */
    var items: List<Partner> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PartnerVerticalHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerVerticalHolder {
        // Each card gets a fixed pixel width from resources, wrap-content height and equal left
        // and right margins, so the cards form an even horizontal strip.
        val width = parent.resources.getDimensionPixelSize(R.dimen.size_160)
        val margin = parent.resources.getDimensionPixelSize(R.dimen.size_6)

        return PartnerVerticalHolder.create(parent, RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, 0, margin, 0)
        }, onItemClick, onLikeClick, false)
    }
}
