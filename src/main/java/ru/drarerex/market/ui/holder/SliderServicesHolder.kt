/*
 * Renders a dashboard block as a titled horizontal strip of shop services, using the same slider
 * layout and light or dark styling as the product block. The ServicesAdapter is built once per
 * holder. A service click reports the holder's current outer position with the value the adapter
 * passes, while a link click reports the position alone. bind may run many times on one holder and
 * rewrites every view it touches.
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
import ru.drarerex.market.ui.adapter.ServicesAdapter

internal class SliderServicesHolder private constructor(
    private val binding: ItemMarketSliderBlockBinding,
    onServiceClick: (Int, Int) -> Unit,
    onMoreClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bindingAdapterPosition is evaluated on each click, so the position follows the holder after
     * it is recycled or moved.
     */
    private val adapter = ServicesAdapter {
        onServiceClick.invoke(bindingAdapterPosition, it)
    }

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
        // A null, empty or blank link text hides the link but keeps its space, because isInvisible
        // does not remove the view from the layout.
        binding.moreTextView.isInvisible = item.link?.text.isNullOrBlank()

        // Each branch sets the background, padding and text colours, so a recycled holder never
        // keeps the other style's look.
        if (item.style == DashboardBlockStyleType.DARK) {
            binding.root.setBackgroundResource(R.drawable.rect_red_24)
            binding.root.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.grey_1e2238
                )
            )
            // The top inset uses size_24 and the bottom uses size_32, each converted to whole
            // pixels by truncating the Float from getDimension.
            binding.root.setPadding(
                0,
                itemView.resources.getDimension(R.dimen.size_24).toInt(),
                0,
                itemView.resources.getDimension(R.dimen.size_32).toInt(),
            )
            binding.titleTextView.setTextColor(Color.WHITE)
            binding.moreTextView.setTextColor(Color.WHITE)
        } else {
            // Removing the background leaves no card behind the light variant.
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

        // Null shopServices clear the adapter's data. setSize still runs.
        adapter.setData(item.shopServices.orEmpty())
        adapter.setSize(item.size)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onServiceClick: (Int, Int) -> Unit,
            onMoreClick: (Int) -> Unit
        ): SliderServicesHolder {
            val binding = ItemMarketSliderBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SliderServicesHolder(binding, onServiceClick, onMoreClick)
        }
    }
}
