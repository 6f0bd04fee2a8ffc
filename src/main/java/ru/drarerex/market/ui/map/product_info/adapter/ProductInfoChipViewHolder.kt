/*
 * Fills one chip view with the title and icon for its chip type and forwards taps on the whole
 * chip to the callback given at construction.
 */
package ru.drarerex.market.ui.map.product_info.adapter

import com.bumptech.glide.Glide
import ru.drarerex.core.model.MapPartnerInfoChipType
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketMapProductInfoChipBinding

class ProductInfoChipViewHolder(
    private val binding: ItemMarketMapProductInfoChipBinding,
    onClick: (() -> Unit)?
) {

    init {
        // The callback is fixed here for the chip's lifetime; a null callback leaves taps doing
        // nothing.
        binding.root.setOnClickListener {
            onClick?.invoke()
        }
    }

    fun bind(type: MapPartnerInfoChipType) {
        // Types outside CALL, INFO and ROUTE leave the title and icon untouched.
        when (type) {
            MapPartnerInfoChipType.CALL -> {
                binding.titleTextView.text =
                    binding.root.resources.getString(R.string.market_map_dialog_call)
                // Glide.with(binding.root) ties the icon load to the chip view's lifecycle.
                Glide.with(binding.root).load(R.drawable.pict_call).into(binding.iconImageView)
            }
            MapPartnerInfoChipType.INFO -> {
                binding.titleTextView.text =
                    binding.root.resources.getString(R.string.market_map_dialog_info)
                Glide.with(binding.root).load(R.drawable.pict_info_blue).into(binding.iconImageView)
            }
            MapPartnerInfoChipType.ROUTE -> {
                binding.titleTextView.text =
                    binding.root.resources.getString(R.string.market_map_dialog_route)
                Glide.with(binding.root).load(R.drawable.pict_distance).into(binding.iconImageView)
            }
            else -> {}
        }
    }
}
