/*
 * Row holder that shows one image loaded from a URL string; create inflates its layout detached
 * from the parent, and bind starts the load into the row's image view.
 */
package ru.drarerex.offers.ui.deal_details.promo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.offers.databinding.ItemOffersDealPromoAboutGoodsBinding

class DealPromoAboutGoodsViewHolder private constructor(
    private val binding: ItemOffersDealPromoAboutGoodsBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(image: String) {
        // Glide bound to itemView follows that view's lifecycle, and loading into the same
        // ImageView on rebind replaces the earlier request for it.
        Glide.with(itemView)
            .load(image)
            .into(binding.imageView)
    }

    companion object {

        fun create(parent: ViewGroup): DealPromoAboutGoodsViewHolder {
            val binding = ItemOffersDealPromoAboutGoodsBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return DealPromoAboutGoodsViewHolder(binding)
        }

    }

}
