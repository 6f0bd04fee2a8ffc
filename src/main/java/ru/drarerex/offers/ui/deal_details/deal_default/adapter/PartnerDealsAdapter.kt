/*
 * Shows partner deals as HorizontalDealHolder rows that all share one onClick callback. setData
 * clears and refills the adapter's own list and redraws all rows, so later changes to the caller's
 * list do not reach the adapter.
 */
package ru.drarerex.offers.ui.deal_details.deal_default.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.BonusPlusDeal
import ru.drarerex.offers.ui.HorizontalDealHolder

class PartnerDealsAdapter(
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<HorizontalDealHolder>() {

    private val data = mutableListOf<BonusPlusDeal>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<BonusPlusDeal>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's live list rather than a snapshot, so it changes on the next setData.
     */
    fun getData(): List<BonusPlusDeal> {
        return data
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HorizontalDealHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalDealHolder {
        return HorizontalDealHolder.create(parent, onClick)
    }
}
