/*
 * Shows one shop service as a large card whose look depends on its status. create() inflates the
 * layout, and init sends card clicks to the callback with the adapter position read at click time.
 * bind() sets the name, label text and icon, then lets the status pick the card colour, the title
 * colour, and whether the icon or the label is shown.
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
import ru.drarerex.market.databinding.ItemMarketLargeServiceBinding

internal class LargeServiceHolder(
    private val binding: ItemMarketLargeServiceBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): LargeServiceHolder {
            val binding = ItemMarketLargeServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LargeServiceHolder(binding, onClick)
        }
    }

    init {
        itemView.setOnClickListener {
            onClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: ShopService) {
        binding.titleTextView.text = item.name
        // The label text is always set, but only the DISABLED branch shows it.
        binding.soonTextView.text = item.label

        Glide.with(itemView)
            .load(item.icon)
            .into(binding.iconImageView)

        // Each handled status sets card colour, title colour and both visibilities, so a recycled
        // card moving between these statuses carries nothing over. Any other status, including
        // null, leaves whatever the view already had.
        when (item.status) {
            ShopServicesType.ACTIVE -> {
                binding.cardView.setCardBackgroundColor(Color.WHITE)
                binding.titleTextView.setTextColor(Color.BLACK)
                binding.iconImageView.visible()
                binding.soonTextView.gone()
            }

            // DISABLED keeps the white card but greys the title and swaps the icon for the label.
            ShopServicesType.DISABLED -> {
                binding.cardView.setCardBackgroundColor(Color.WHITE)
                binding.titleTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.grey_a4b1c2
                    )
                )
                binding.iconImageView.invisible()
                binding.soonTextView.visible()
            }

            // IMPORTANT matches ACTIVE except for the yellow card background.
            ShopServicesType.IMPORTANT -> {
                binding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.yellow_ffe249
                    )
                )
                binding.titleTextView.setTextColor(Color.BLACK)
                binding.iconImageView.visible()
                binding.soonTextView.gone()
            }

            else -> {}
        }
    }
}
