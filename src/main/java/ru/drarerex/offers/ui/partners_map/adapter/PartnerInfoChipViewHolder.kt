/*
 * Fills one chip view with a title and an icon chosen by its type and forwards taps on the chip to
 * an optional callback. It is a plain holder, not a RecyclerView one: PartnerInfoChipAdapter
 * creates one per page and keeps no reference to it after bind, while the click listener it
 * installs keeps the callback attached to the view.
 */
package ru.drarerex.offers.ui.partners_map.adapter

import com.bumptech.glide.Glide
import ru.drarerex.core.model.MapPartnerInfoChipType
import ru.drarerex.offers.R
import ru.drarerex.offers.databinding.ItemOffersMapPartnerInfoChipBinding

class PartnerInfoChipViewHolder(
    private val binding: ItemOffersMapPartnerInfoChipBinding,
    onClick: (() -> Unit)?
) {
    init {
        binding.root.setOnClickListener {
            // A null callback makes the tap do nothing; the callback is fixed at construction, so
            // later changes to the adapter's property don't reach this chip.
            onClick?.invoke()
        }
    }

    fun bind(type: MapPartnerInfoChipType) {
        // Each listed type sets both the title and the icon; any other type leaves the view as
        // inflated.
        when (type) {
            MapPartnerInfoChipType.ROUTE -> {
                binding.titleTextView.text =
                    binding.root.resources.getString(R.string.offers_map_dialog_route)
                Glide.with(binding.root)
                    .load(R.drawable.pict_distance)
                    .into(binding.iconImageView)
            }
            MapPartnerInfoChipType.CALL -> {
                binding.titleTextView.text =
                    binding.root.resources.getString(R.string.offers_map_dialog_call)
                Glide.with(binding.root)
                    .load(R.drawable.pict_call)
                    .into(binding.iconImageView)
            }
            MapPartnerInfoChipType.INFO -> {
                binding.titleTextView.text =
                    binding.root.resources.getString(R.string.offers_map_dialog_info)
                Glide.with(binding.root)
                    .load(R.drawable.pict_info_blue)
                    .into(binding.iconImageView)
            }
            else -> Unit
        }
    }
}
