/*
 * Shows one shop product in a medium card, following the same binding rules as LargeProductHolder
 * but loading the medium image. create() inflates the layout and can replace its size so the card
 * spans the list width. The init block sends clicks on the whole card to the callback with the
 * adapter position read at click time. bind() fills in the title, price, old price and one badge,
 * setting both visibility and text in every branch so recycled cards keep nothing from earlier
 * products.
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
import ru.drarerex.market.databinding.ItemMarketMediumProductBinding

internal class MediumProductHolder(
    private val binding: ItemMarketMediumProductBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit,
            fillWidth: Boolean = false
        ): MediumProductHolder {
            val binding = ItemMarketMediumProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // With fillWidth the inflated layout params are replaced: the width matches the
            // parent, the height wraps, horizontal margins use size_4 and vertical margins use
            // size_8.
            if (fillWidth) {
                val layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                // getDimension returns pixels as a float and toInt truncates, so 10.5 px becomes a
                // 10 px margin.
                layoutParams.marginStart = parent.resources.getDimension(R.dimen.size_4).toInt()
                layoutParams.marginEnd = parent.resources.getDimension(R.dimen.size_4).toInt()
                layoutParams.topMargin = parent.resources.getDimension(R.dimen.size_8).toInt()
                layoutParams.bottomMargin = parent.resources.getDimension(R.dimen.size_8).toInt()

                binding.root.layoutParams = layoutParams
            }
            return MediumProductHolder(binding, onClick)
        }
    }

    init {
        itemView.setOnClickListener {
            onClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(product: ShopProduct) {
        Glide.with(itemView)
            .load(product.images?.medium)
            .into(binding.mainImageView)

        // A blank short name falls back to the full name.
        binding.titleTextView.text =
            if (product.shortName.isNullOrBlank()) product.name
            else product.shortName

        // Id 0 clears the left drawable, so a product without a known price type shows no icon.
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
            // A discount takes priority over the label. A blank label with no discount hides both
            // badges.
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
