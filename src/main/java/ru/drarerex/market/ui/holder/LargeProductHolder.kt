/*
 * Shows one shop product in a large RecyclerView card. create() inflates the item layout, and the
 * init block sends clicks on the whole card to the callback. bind() fills the card each time the
 * adapter gives it a product, choosing the title, price icon, current and old price and at most
 * one badge. Every branch sets both visibility and text, so a recycled card keeps nothing from its
 * previous product.
 */
package ru.drarerex.market.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.drarerex.core.model.network.ProductPriceType
import ru.drarerex.core.model.network.ShopProduct
import ru.drarerex.core_ui.utils.formatToSeparated
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketLargeProductBinding

internal class LargeProductHolder private constructor(
    private val binding: ItemMarketLargeProductBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, not when the holder is built, so the
        // callback gets the holder's current adapter position even after items move.
        itemView.setOnClickListener {
            onClick.invoke(bindingAdapterPosition)
        }
    }

    companion object {
        /**
         * Since the constructor is private, this is the only way to build the holder. Inflating
         * against parent with attachToRoot false gives the root the parent's layout params and
         * leaves attaching to RecyclerView.
         */
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): LargeProductHolder {
            val binding = ItemMarketLargeProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LargeProductHolder(binding, onClick)
        }
    }

    fun bind(product: ShopProduct) {
        Glide.with(itemView)
            .load(product.images?.large)
            .into(binding.mainImageView)

        // A blank short name falls back to the full name, so a shortName of "  " shows name
        // instead.
        binding.titleTextView.text =
            if (product.shortName.isNullOrBlank()) product.name
            else product.shortName

        // Resource id 0 means no drawable, so an unknown or null price type clears the icon left
        // by the previous product.
        val priceDrawableId = when (product.price?.type) {
            ProductPriceType.BONUSES -> R.drawable.pict_bonus_outline
            ProductPriceType.EXPERIENCE -> R.drawable.pict_zheton_outline_10
            ProductPriceType.ROUBLES -> R.drawable.pict_roubles_outline_10
            else -> 0
        }

        binding.costTextView.setCompoundDrawablesWithIntrinsicBounds(priceDrawableId, 0, 0, 0)

        binding.costTextView.text = product.price?.new?.formatToSeparated()

        if (product.price?.old == null) {
            binding.oldCostTextView.gone()
        } else {
            binding.oldCostTextView.visible()
            binding.oldCostTextView.text = product.price?.old?.formatToSeparated()
        }

        when {
            // A discount takes priority over the label, so a product with both shows only the sale
            // badge.
            product.discount != null -> {
                binding.saleBadgeTextView.visible()
                binding.customBadgeTextView.gone()

                binding.saleBadgeTextView.text = itemView.context
                    .getString(R.string.market_product_discount, product.discount)
            }

            product.label.isNullOrBlank().not() -> {
                binding.saleBadgeTextView.gone()
                binding.customBadgeTextView.visible()

                binding.customBadgeTextView.text = product.label
            }

            else -> {
                binding.saleBadgeTextView.gone()
                binding.customBadgeTextView.gone()
            }
        }
    }

}
