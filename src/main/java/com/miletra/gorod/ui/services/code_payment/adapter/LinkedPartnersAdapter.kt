/*
 * Shows a list of partner responses in a RecyclerView, one HorizontalPartnerHolder per item. Every
 * holder gets the same Int click callback when it is created, then is bound to the partner at its
 * position. setData swaps in a whole new list, and getPartner maps a position back to its partner.
 */
package com.miletra.gorod.ui.services.code_payment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.offers.ui.offers.adapter.partner.HorizontalPartnerHolder

class LinkedPartnersAdapter(
    private var partnerResponses: List<PartnerResponse>,
    private val onPartnerClick: (Int) -> Unit,
) : RecyclerView.Adapter<HorizontalPartnerHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalPartnerHolder =
        HorizontalPartnerHolder.create(parent, onPartnerClick)

    override fun getItemCount() = partnerResponses.size

    override fun onBindViewHolder(holder: HorizontalPartnerHolder, position: Int) {
        holder.bind(partnerResponses[position])
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * with no per-item diff.
     */
    fun setData(partnerResponses: List<PartnerResponse>) {
        this.partnerResponses = partnerResponses
        notifyDataSetChanged()
    }

    /**
     * Returns null for an out-of-range position instead of throwing; position 5 on a three-item
     * list gives null.
     */
    fun getPartner(position: Int) = partnerResponses.getOrNull(position)
}
