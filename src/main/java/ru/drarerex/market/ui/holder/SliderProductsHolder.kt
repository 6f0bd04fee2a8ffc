/*
 * Renders a dashboard block as a titled horizontal list of products with an optional "more" link,
 * styled light or dark per block. A product click reports the holder's current outer position plus
 * the value ProductsAdapter passes, while a link click reports only the outer position. init
 * attaches the adapter and listeners once. bind is called on every recycle and resets text, style
 * and data.
 */
package ru.drarerex.market.ui.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.DashboardBlockStyleType
import ru.drarerex.core.model.network.MarketDashboardBlock
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketSliderBlockBinding
import ru.drarerex.market.ui.adapter.ProductsAdapter

internal class SliderProductsHolder private constructor(
    private val binding: ItemMarketSliderBlockBinding,
    onProductClick: (Int, Int) -> Unit,
    onMoreClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder; bind reuses it by replacing its data rather than building a new
     * adapter.
     */
    private var adapter = ProductsAdapter(
        {
            onProductClick.invoke(bindingAdapterPosition, it)
        }
    )

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        binding.moreTextView.setOnClickListener {
            onMoreClick(bindingAdapterPosition)
        }
    }

    fun bind(item: MarketDashboardBlock) {
        binding.titleTextView.text = item.title
        binding.moreTextView.text = item.link?.text
        // isInvisible keeps the link's space in the layout, so the title row does not shift when
        // the link text is null, empty or blank.
        binding.moreTextView.isInvisible = item.link?.text.isNullOrBlank()

        // Both branches set the background, padding and both text colours, so nothing from a block
        // bound earlier to this recycled holder is left behind.
        if (item.style == DashboardBlockStyleType.DARK) {
            binding.root.setBackgroundResource(R.drawable.rect_red_24)
            binding.root.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_1e2238
                )
            )
            // getDimension returns pixels as a Float and toInt truncates them; the dark card gets
            // a larger bottom inset (size_32) than the light one.
            binding.root.setPadding(
                0,
                itemView.resources.getDimension(R.dimen.size_24).toInt(),
                0,
                itemView.resources.getDimension(R.dimen.size_32).toInt(),
            )
            binding.titleTextView.setTextColor(Color.WHITE)
            binding.moreTextView.setTextColor(Color.WHITE)
        } else {
            // With no background, the tint set by the dark branch has nothing to apply to.
            binding.root.background = null
            binding.root.setPadding(
                0,
                itemView.resources.getDimension(R.dimen.size_24).toInt(),
                0,
                itemView.resources.getDimension(R.dimen.size_24).toInt(),
            )
            binding.titleTextView.setTextColor(Color.BLACK)
            binding.moreTextView.setTextColor(Color.BLACK)
        }

        // Null products clear the adapter's data. The size is applied either way.
        adapter.setData(item.products.orEmpty())
        adapter.setSize(item.size)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onProductClick: (Int, Int) -> Unit,
            onMoreClick: (Int) -> Unit
        ): SliderProductsHolder {
            val binding = ItemMarketSliderBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SliderProductsHolder(binding, onProductClick, onMoreClick)
        }
    }
}
