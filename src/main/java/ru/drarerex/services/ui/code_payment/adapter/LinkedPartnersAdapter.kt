/*
 * Supplies a list of Partner items to a RecyclerView, one PartnerHorizontalHolder per item. Both
 * click callbacks are given to each holder once, when it is created, so bind only needs to supply
 * the partner.
 */
package ru.drarerex.services.ui.code_payment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core_ui.ui.holders.PartnerHorizontalHolder

class LinkedPartnersAdapter(
    private var partnerResponses: List<Partner>,
    private val onPartnerClick: (Int) -> Unit,
    private val onLikeClick: (partnerId: Int) -> Unit
) :
        RecyclerView.Adapter<PartnerHorizontalHolder>() {

    /**
     * Returns null instead of throwing when the position is outside the current list.
     */
    fun getPartner(position: Int): Partner? {
        return partnerResponses.getOrNull(position)
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change animation.
     */
    fun setData(partnerResponses: List<Partner>) {
        this.partnerResponses = partnerResponses
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerHorizontalHolder {
        return PartnerHorizontalHolder.create(parent, onPartnerClick, onLikeClick)
    }

    override fun getItemCount(): Int {
        return partnerResponses.size
    }

    override fun onBindViewHolder(holder: PartnerHorizontalHolder, position: Int) {
        holder.bind(partnerResponses[position])
    }
}
