/*
 * Shows a dashboard block as a titled card whose products sit two per row, and sends taps back as
 * adapter positions. bind sets the title and the optional "more" link, switches between a dark
 * tinted card and a plain one, and then rebuilds the grid from scratch. Each cell is inflated
 * fresh and filled by a MediumProductHolder. Empty cells are hidden but keep their space, so the
 * grid always shows at least two rows.
 */
package ru.drarerex.market.ui.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.DashboardBlockStyleType
import ru.drarerex.core.model.network.MarketDashboardBlock
import ru.drarerex.core.model.network.ShopProduct
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketGridBlockBinding
import ru.drarerex.market.databinding.ItemMarketMediumProductBinding

/**
 * onProductClick gets the block's adapter position and the product's index within the block.
 * onMoreClick gets only the block position.
 */
internal class GridProductsHolder private constructor(
    private val binding: ItemMarketGridBlockBinding,
    private val onProductClick: (Int, Int) -> Unit,
    onMoreClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.moreTextView.setOnClickListener {
            onMoreClick(bindingAdapterPosition)
        }
    }

    fun bind(item: MarketDashboardBlock) {
        binding.titleTextView.text = item.title
        binding.moreTextView.text = item.link?.text
        // isInvisible keeps the link's space when it has no text, so the title does not shift.
        binding.moreTextView.isInvisible = item.link?.text.isNullOrBlank()

        // Every property the dark branch sets is also set in the else branch, except the tint. A
        // recycled holder must not keep the look of the block it showed before.
        if (item.style == DashboardBlockStyleType.DARK) {
            binding.root.setBackgroundResource(R.drawable.rect_red_24)
            binding.root.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.grey_1e2238))
            binding.root.setPadding(
                0,
                itemView.resources.getDimension(R.dimen.size_24).toInt(),
                0,
                itemView.resources.getDimension(R.dimen.size_32).toInt()
            )
            binding.titleTextView.setTextColor(Color.WHITE)
            binding.moreTextView.setTextColor(Color.WHITE)
        } else {
            // Clearing the background undoes the rounded drawable a dark block may have left on
            // this recycled view.
            binding.root.background = null
            binding.root.setPadding(
                0,
                itemView.resources.getDimension(R.dimen.size_24).toInt(),
                0,
                itemView.resources.getDimension(R.dimen.size_24).toInt()
            )
            binding.titleTextView.setTextColor(Color.BLACK)
            binding.moreTextView.setTextColor(Color.BLACK)
        }

        val products = item.products
        // The slot count is the product count, but never less than 4. With 3 products the count is
        // 4, which makes 2 rows and leaves the last slot empty. With 5 the count is 5, which makes
        // 3 rows and leaves the sixth cell empty. With none there are 2 rows of empty cells.
        val productsCount = maxOf(products?.size ?: 0, 4)
        // Rows from the previous bind must go, or a recycled holder would stack grids.
        binding.containerLayout.removeAllViews()
        // Each pass builds one horizontal row holding slots i and i + 1. getOrNull turns an index
        // past the end into an empty cell.
        for (i in 0 until productsCount step 2) {
            val layout = LinearLayout(itemView.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            layout.addView(getBoundProductView(i, layout, products?.getOrNull(i)))
            layout.addView(getBoundProductView(i + 1, layout, products?.getOrNull(i + 1)))
            binding.containerLayout.addView(layout)
        }
    }

    /**
     * Cell weight 1 with equal side margins splits the row evenly between its two cells.
     */
    private fun getBoundProductView(position: Int, parent: ViewGroup, product: ShopProduct?): View {
        return ItemMarketMediumProductBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            params.marginStart = itemView.resources.getDimension(R.dimen.size_4).toInt()
            params.marginEnd = itemView.resources.getDimension(R.dimen.size_4).toInt()
            root.layoutParams = params
            // An empty cell is made invisible, not gone, so its partner keeps half the width.
            if (product == null) {
                root.invisible()
            } else {
                root.visible()
                // Inside apply, bindingAdapterPosition belongs to this outer holder and is read at
                // tap time; position is the slot index fixed when the cell was built.
                MediumProductHolder(this) {
                    onProductClick(bindingAdapterPosition, position)
                }.bind(product)
            }
        }.root
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onProductClick: (Int, Int) -> Unit,
            onMoreClick: (Int) -> Unit
        ): GridProductsHolder {
            // The card is inflated without attaching it to parent, since RecyclerView adds rows
            // itself.
            val binding = ItemMarketGridBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return GridProductsHolder(binding, onProductClick, onMoreClick)
        }
    }
}
