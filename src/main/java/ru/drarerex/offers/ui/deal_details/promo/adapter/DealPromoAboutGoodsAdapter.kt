/*
 * Feeds a list of image URLs to a RecyclerView, one DealPromoAboutGoodsViewHolder per URL; setData
 * fills the list and each holder loads its URL with Glide.
 */
package ru.drarerex.offers.ui.deal_details.promo.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class DealPromoAboutGoodsAdapter : RecyclerView.Adapter<DealPromoAboutGoodsViewHolder>() {

    private val images = mutableListOf<String>()

    override fun getItemCount() = images.size

    /**
     * Appends these URLs after any already held instead of clearing the list, then redraws every
     * row.
     */
    fun setData(images: List<String>) {
        this.images.addAll(images)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DealPromoAboutGoodsViewHolder, position: Int) {
        holder.bind(images[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DealPromoAboutGoodsViewHolder {
        return DealPromoAboutGoodsViewHolder.create(parent)
    }

}
