/*
 * Backs a list of linked partners with HorizontalPartnerHolder rows and passes each clicked row's
 * position to onPartnerClick. Callers turn that position back into a partner through getPartner.
 */
package ru.drarerex.offers.ui.partner_details.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.offers.ui.offers.adapter.partner.HorizontalPartnerHolder

class LinkedPartnersAdapter(
    private var partnerResponses: List<PartnerResponse>,
    private val onPartnerClick: (Int) -> Unit,
) : RecyclerView.Adapter<HorizontalPartnerHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalPartnerHolder {
        return HorizontalPartnerHolder.create(parent) {
            onPartnerClick.invoke(it)
        }
    }

    override fun getItemCount(): Int {
        return partnerResponses.size
    }

    override fun onBindViewHolder(holder: HorizontalPartnerHolder, position: Int) {
        holder.bind(partnerResponses[position])
    }

    fun setData(partnerResponses: List<PartnerResponse>) {
        this.partnerResponses = partnerResponses
        // The whole list is replaced, so every row is rebound rather than compared with the old
        // data.
        notifyDataSetChanged()
    }

    fun getPartner(position: Int): PartnerResponse? {
        // getOrNull returns null for any position outside the list, including -1 from a click
        // during a layout change.
        return partnerResponses.getOrNull(position)
    }
}
