/*
 * Keeps deals in a mutable list and binds each one into a PartnerDealsViewHolder; every holder
 * gets the same click callback, which is called with the clicked row's adapter position.
 */
package ru.drarerex.offers.ui.partner_details.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.DealResponse

internal class PartnerDealsAdapter(private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<PartnerDealsViewHolder>() {

    val data = mutableListOf<DealResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerDealsViewHolder {
        return PartnerDealsViewHolder.create(parent, onClick)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PartnerDealsViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Replaces the list contents in place, then redraws every row, since no per-item change is
     * worked out.
     */
    fun setData(data: List<DealResponse>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
