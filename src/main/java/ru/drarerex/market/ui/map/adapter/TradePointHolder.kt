/*
 * Shows one partner from a map cluster as a carousel card, with the logo loaded with rounded
 * corners and the name set as text. Holders are built only through create, which inflates the card
 * without attaching it to the parent. Taps are reported as adapter positions rather than items, so
 * the caller looks up the element itself.
 */
package ru.drarerex.market.ui.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.drarerex.core.model.network.PartnerMapClusterElement
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketMapCarouselBinding

class TradePointHolder private constructor(
    private val binding: ItemMarketMapCarouselBinding,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (position: Int) -> Unit
        ): TradePointHolder {
            return TradePointHolder(
                binding = ItemMarketMapCarouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = onClick
            )
        }
    }

    /**
     * The listener is set once per holder, so the position is read at tap time and stays correct
     * if the row moves after binding.
     */
    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: PartnerMapClusterElement) {
        Glide.with(itemView)
            .load(item.partner?.logo)
            .apply(RequestOptions.bitmapTransform(
                RoundedCorners(
                    itemView.resources.getDimension(R.dimen.size_8).toInt()
                )
            ))
            .into(binding.logoImageView)

        binding.nameTextView.text = item.partner?.name
    }

}
