/*
 * Wraps one inflated chip binding, wiring a tap on its root to the callback passed at construction
 * and filling the title and icon from the chip type. The callback is fixed once the holder exists,
 * and bind changes only what is shown.
 */
package ru.drarerex.offers.ui.partner_info.adapter

import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersMapPartnerInfoChipBinding
import ru.drarerex.offers.model.MapPartnerInfoChipType

class PartnerInfoChipViewHolder(
    private val binding: ItemOffersMapPartnerInfoChipBinding,
    onClick: (() -> Unit)?
) {

    init {
        binding.root.setOnClickListener {
            // A null callback turns the tap into a no-op.
            onClick?.invoke()
        }
    }

    /**
     * Each of the three types maps to one string and one drawable. Both when expressions must
     * cover the whole enum, so a new type won't compile until both are extended.
     */
    fun bind(partnerInfoChipType: MapPartnerInfoChipType) {
        binding.titleTextView.setText(
            when (partnerInfoChipType) {
                MapPartnerInfoChipType.ROUTE -> R.string.offers_map_dialog_route
                MapPartnerInfoChipType.CALL -> R.string.offers_map_dialog_call
                MapPartnerInfoChipType.INFO -> R.string.offers_partner_description
            }
        )
        binding.iconImageView.setImageResource(
            when (partnerInfoChipType) {
                MapPartnerInfoChipType.ROUTE -> R.drawable.pict_distance_black_24
                MapPartnerInfoChipType.CALL -> R.drawable.pict_phone_black_24
                MapPartnerInfoChipType.INFO -> R.drawable.pict_info_black_24
            }
        )
    }
}
