/*
 * Shows one carousel row with a partner's logo and name. Rows are built only through create, which
 * inflates the row layout and wires the click callback. bind fills the row each time the adapter
 * reuses it. The logo is loaded with Glide, with rounded corners sized from a dimension resource.
 */
package ru.drarerex.offers.ui.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.drarerex.core.model.network.PartnerMapClusterElement
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersMapCarouselBinding

class TradePointHolder private constructor(
    private val binding: ItemOffersMapCarouselBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(
    binding.root
) {
    init {
        itemView.setOnClickListener {
            // The callback gets the position at click time, not at bind time, so reused holders
            // report their current row; this is RecyclerView.NO_POSITION if the holder is no
            // longer bound.
            onClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: PartnerMapClusterElement) {
        // Both logo and name go through a safe call on partner, so an element without a partner
        // passes null to Glide and to the text view.
        Glide.with(itemView).load(item.partner?.logo)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(itemView.resources.getDimension(R.dimen.size_8).toInt())))
            .into(binding.logoImageView)
        binding.nameTextView.text = item.partner?.name
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): TradePointHolder {
            // attachToParent is false because RecyclerView adds the row view to its parent itself.
            val binding = ItemOffersMapCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TradePointHolder(binding, onClick)
        }
    }
}
