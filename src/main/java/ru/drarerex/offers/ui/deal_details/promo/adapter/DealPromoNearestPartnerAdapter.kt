/*
 * Shows trade points as fixed-width vertical partner cards, and binds each one together with a
 * single shared Partner. setData stores both and redraws, and rows exist only while a partner is
 * set. Item and like clicks go to the holder as position callbacks.
 */
package ru.drarerex.offers.ui.deal_details.promo.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.TradePoint
import ru.drarerex.core_ui.ui.holders.PartnerVerticalHolder
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.offers.R

class DealPromoNearestPartnerAdapter(
    private val onItemClick: (position: Int) -> Unit,
    private val onItemLikeClick: (position: Int) -> Unit
) : RecyclerView.Adapter<PartnerVerticalHolder>() {

    private val items = mutableListOf<TradePoint>()
    private var partnerResponse: Partner? = null

    /**
     * For example, three trade points with a null partner give zero rows, and setting a partner
     * later shows all three.
     */
    override fun getItemCount() = if (partnerResponse == null) 0 else items.size

    fun setData(
        items: List<TradePoint>,
        partner: Partner?
    ) {
        this@DealPromoNearestPartnerAdapter.items.replaceWith(items)
        this@DealPromoNearestPartnerAdapter.partnerResponse = partner
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: PartnerVerticalHolder,
        position: Int
    ) {
        // Copied to a local so the smart cast to non-null holds. Rows are counted only while a
        // partner is set, so there are no items to bind when it is null.
        val partnerResponse = this.partnerResponse
        if (partnerResponse != null) {
            holder.bind(partnerResponse, items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PartnerVerticalHolder {
        // Pixel sizes come from dimension resources, so each card is size_160 wide, has a size_4
        // margin on the left and right, and takes the height of its content. Each holder gets its
        // own new LayoutParams object.
        val width = parent.resources.getDimensionPixelSize(R.dimen.size_160)
        val margin = parent.resources.getDimensionPixelSize(R.dimen.size_4)
        val layoutParams = RecyclerView.LayoutParams(width,  RecyclerView.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(margin, 0, margin, 0)
        return PartnerVerticalHolder.create(parent, layoutParams, onItemClick, onItemLikeClick, false,
            false)
    }
}
