/*
 * Shows one product as a compact card inside a RecyclerView list. The companion create() inflates
 * the item layout and wires a click listener that reports the holder's adapter position to the
 * caller's callback. bind() fills the card: a Glide-loaded image with cropping and rounded
 * corners, a title, the price with an icon for its currency type, an optional old price, and at
 * most one badge. Holders are recycled, so every optional view has its visibility set on each path
 * through bind().
 */
package ru.drarerex.market.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import ru.drarerex.core.model.network.ProductPriceType
import ru.drarerex.core.model.network.ShopProduct
import ru.drarerex.core_ui.utils.formatToSeparated
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketSmallProductBinding

internal class SmallProductHolder private constructor(
    private val binding: ItemMarketSmallProductBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, not at construction, so a reused or moved
        // holder reports its current position.
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    fun bind(product: ShopProduct) {
        val radius = itemView.resources.getDimension(R.dimen.size_16).toInt()
        // CenterCrop runs first, then the corners are rounded with the size_16 dimension as radius
        // and zero margin, so rounding applies to the cropped bitmap.
        val transformations = MultiTransformation(CenterCrop(), RoundedCornersTransformation(radius, 0))
        Glide
            .with(itemView)
            .load(product.images?.small)
            .apply(bitmapTransform(transformations))
            .into(binding.mainImageView)
        // A null or blank short name falls back to the full name.
        binding.titleTextView.text = if (product.shortName.isNullOrBlank()) {
            product.name
        } else {
            product.shortName
        }
        // A null or unlisted price type gives 0, which clears any start drawable left over from an
        // earlier bind.
        val icon = when (product.price?.type) {
            ProductPriceType.ROUBLES -> R.drawable.pict_roubles_outline_10
            ProductPriceType.BONUSES -> R.drawable.pict_bonus_outline
            ProductPriceType.EXPERIENCE -> R.drawable.pict_zheton_outline_10
            else -> 0
        }
        binding.costTextView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        binding.costTextView.text = product.price?.new?.formatToSeparated()
        // Both branches set visibility so a recycled holder never keeps a previous product's old
        // price.
        if (product.price?.old == null) {
            binding.oldCostTextView.gone()
        } else {
            binding.oldCostTextView.visible()
            binding.oldCostTextView.text = product.price?.old?.formatToSeparated()
        }

        // A discount takes precedence over a label. With neither, both badges are hidden.
        if (product.discount != null) {
            binding.saleBadgeTextView.visible()
            binding.customBadgeTextView.gone()
            binding.saleBadgeTextView.text = itemView.context.getString(
                R.string.market_product_discount, product.discount,
            )
        } else if (product.label.isNullOrBlank().not()) {
            binding.saleBadgeTextView.gone()
            binding.customBadgeTextView.visible()
            binding.customBadgeTextView.text = product.label
        } else {
            binding.saleBadgeTextView.gone()
            binding.customBadgeTextView.gone()
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int) -> Unit,
        ): SmallProductHolder {
            val binding = ItemMarketSmallProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return SmallProductHolder(binding, onClick)
        }
    }
}
