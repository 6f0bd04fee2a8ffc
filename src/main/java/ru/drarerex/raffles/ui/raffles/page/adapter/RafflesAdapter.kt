/*
 * Feeds a raffle page list whose row 0 is an info header and whose other rows are prize cards, all
 * wide or all narrow depending on isWide. Each position after 0 maps to raffles[position - 1].
 * Card clicks are shifted the same way, so onClick receives an index into the prize list rather
 * than an adapter position.
 */
package ru.drarerex.raffles.ui.raffles.page.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.RaffleItemType
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.core.model.network.RaffleType

class RafflesAdapter(
    private val isWide: Boolean,
    private val raffleType: RaffleType,
    private val onClick: (Int) -> Unit,
    private val onWinnersClick: () -> Unit,
    private val onRulesClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val raffles = mutableListOf<RafflePrizeFull>()

    /**
     * The extra row is the header, so an empty list still shows one row, and three prizes give a
     * count of 4.
     */
    override fun getItemCount() = raffles.size + 1

    override fun getItemViewType(position: Int) =
        if (position == 0) {
            RaffleItemType.INFO.ordinal
        } else if (isWide) {
            RaffleItemType.BIG_RAFFLE.ordinal
        } else {
            RaffleItemType.SMALL_RAFFLE.ordinal
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == RaffleItemType.INFO.ordinal) {
            RafflesInfoHolder.create(parent, onWinnersClick, onRulesClick)
        } else if (viewType == RaffleItemType.BIG_RAFFLE.ordinal) {
            // Removes the header offset, so a tap at adapter position 2 reports prize index 1.
            RaffleBigHolder.create(parent, onClick = { onClick(it - 1) })
        } else {
            RaffleSmallHolder.create(parent, onClick = { onClick(it - 1) })
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is RaffleBigHolder -> holder.bind(raffles[position - 1])
            holder is RaffleSmallHolder -> holder.bind(raffles[position - 1])
            holder is RafflesInfoHolder -> holder.bind(raffleType)
        }
    }

    /**
     * Only the header holder has cleanup; its unbind stops the timer view.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is RafflesInfoHolder) {
            holder.unbind()
        }
    }

    /**
     * Replaces the whole list and redraws every row, including the header.
     */
    fun setRaffles(data: List<RafflePrizeFull>) {
        raffles.clear()
        raffles.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own mutable list rather than a copy, so callers see later setRaffles
     * changes.
     */
    fun getRaffles() = raffles

}
