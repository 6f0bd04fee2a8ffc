/*
 * Fills one service card from a ShopService and picks its look from the status: IMPORTANT changes
 * the card background, while DISABLED hides the icon, shows the label and greys the title. It can
 * be created on its own through create, or wrapped around a card that is already inflated, as the
 * grid block does.
 */
package ru.drarerex.market.ui.market.dashboard.adapter.services

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.ShopService
import ru.drarerex.core.model.network.ShopServicesType
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketLargeServiceBinding

internal class LargeServiceHolder(
    private val binding: ItemMarketLargeServiceBinding,
    onClick: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // Reports the adapter position at click time. The grid block ignores this value and uses
        // its own position.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    /**
     * Each property is set on both branches, so a recycled card never keeps the look of an earlier
     * service.
     */
    fun bind(item: ShopService) {
        val backgroundColor = if (item.status == ShopServicesType.IMPORTANT) {
            ContextCompat.getColor(itemView.context, R.color.yellow_ffe249)
        } else {
            Color.WHITE
        }
        binding.root.setCardBackgroundColor(backgroundColor)

        Glide.with(itemView).load(item.icon).into(binding.iconImageView)
        binding.iconImageView.visibility =
            if (item.status == ShopServicesType.DISABLED) View.INVISIBLE else View.VISIBLE
        binding.labelTextView.text = item.label
        // The label shows only for DISABLED services and is otherwise removed from layout.
        binding.labelTextView.visibility = if (item.status != ShopServicesType.DISABLED) View.GONE else View.VISIBLE
        val textColor = if (item.status == ShopServicesType.DISABLED) {
            ContextCompat.getColor(itemView.context, R.color.grey_a4b1c2)
        } else {
            Color.BLACK
        }
        binding.titleTextView.setTextColor(textColor)
        binding.titleTextView.text = item.name
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): LargeServiceHolder {
            val itemBinding = ItemMarketLargeServiceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return LargeServiceHolder(itemBinding, onClick)
        }
    }

}
