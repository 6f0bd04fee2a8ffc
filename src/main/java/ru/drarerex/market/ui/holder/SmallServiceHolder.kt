/*
 * Shows one shop service as a small tile inside a RecyclerView list. The companion create()
 * inflates the layout, and every click passes the holder's current adapter position to the
 * callback. bind() sets the title, label text and icon, then styles the card by status. Active
 * gives a white card with black text and the icon shown. Disabled gives grey text, keeps the
 * icon's space but hides it, and shows the label. Important gives a yellow card.
 */
package ru.drarerex.market.ui.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.ShopService
import ru.drarerex.core.model.network.ShopServicesType
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketSmallServiceBinding

internal class SmallServiceHolder private constructor(
    private val binding: ItemMarketSmallServiceBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(item: ShopService) {
        // A null or blank short name falls back to the full name.
        binding.titleTextView.text = if (item.shortName.isNullOrBlank()) {
            item.name
        } else {
            item.shortName
        }
        // The label is always assigned, but only the DISABLED branch makes it visible.
        binding.soonTextView.text = item.label
        Glide
            .with(itemView)
            .load(item.icon)
            .into(binding.iconImageView)
        // Any other status, including null, changes nothing, so a recycled holder keeps the
        // colours and visibilities from its previous bind.
        when (item.status) {
            ShopServicesType.ACTIVE -> {
                binding.cardView.setCardBackgroundColor(Color.WHITE)
                binding.titleTextView.setTextColor(Color.BLACK)
                binding.iconImageView.visible()
                binding.soonTextView.gone()
            }

            ShopServicesType.DISABLED -> {
                binding.cardView.setCardBackgroundColor(Color.WHITE)
                binding.titleTextView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.grey_a4b1c2)
                )
                // Invisible rather than gone keeps the icon's space, so the layout does not shift
                // for disabled tiles.
                binding.iconImageView.invisible()
                binding.soonTextView.visible()
            }

            // The yellow background is the only style difference from ACTIVE.
            ShopServicesType.IMPORTANT -> {
                binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.yellow_ffe249)
                )
                binding.titleTextView.setTextColor(Color.BLACK)
                binding.iconImageView.visible()
                binding.soonTextView.gone()
            }

            else -> {}
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit,
        ): SmallServiceHolder {
            val binding = ItemMarketSmallServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SmallServiceHolder(binding, onClick)
        }
    }
}
