/*
 * Renders a dashboard block of services as a grid of rows with two cards each, under an optional
 * title and a "more" button. bind rebuilds the grid on every call: it clears the container, makes
 * one horizontal LinearLayout per pair of slots, and fills each slot through getBoundServiceView,
 * which inflates a card and hands its content to LargeServiceHolder. Clicks leave through
 * callbacks: a card reports the block's adapter position plus its slot index, and the "more"
 * button reports the block position alone.
 */
package ru.drarerex.market.ui.market.dashboard.adapter.services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core.model.network.ShopService
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.ItemMarketGridBlockBinding
import ru.drarerex.market.databinding.ItemMarketLargeServiceBinding
import ru.drarerex.market.model.MarketDashboardItem

internal class GridServicesHolder private constructor(
    private val binding: ItemMarketGridBlockBinding,
    private val onServiceClick: (Int, Int) -> Unit,
    onMoreClick: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // Set once per holder, but the position is read at click time, so it stays correct after
        // the holder is rebound to another block.
        binding.moreButton.setOnClickListener { onMoreClick(bindingAdapterPosition) }
    }

    private fun getBoundServiceView(index: Int, parent: ViewGroup, item: ShopService?): View {
        val binding = ItemMarketLargeServiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // MATCH_PARENT width with weight 1 lets the two cards of a row split its width equally.
        val layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
        layoutParams.marginStart = itemView.resources.getDimension(R.dimen.size_4).toInt()
        layoutParams.marginEnd = itemView.resources.getDimension(R.dimen.size_4).toInt()
        binding.root.layoutParams = layoutParams

        // An empty slot keeps its place in the row but is not shown
        if (item == null) {
            binding.root.invisible()
        } else {
            binding.root.visible()
            // The inner holder only fills the card. Its lambda ignores the position it is given
            // and reports this block's adapter position with the slot index.
            val holder = LargeServiceHolder(binding) {
                onServiceClick(bindingAdapterPosition, index)
            }
            holder.bind(item)
        }

        return binding.root
    }

    fun bind(item: MarketDashboardItem.Services) {
        binding.titleTextView.text = item.title
        binding.titleTextView.visibility =
            if (item.title.isNullOrBlank()) View.GONE else View.VISIBLE
        // The button shows only when the title is non-blank and the link has text.
        binding.moreButton.visibility = if (item.title.isNullOrBlank() || item.link?.text == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Two services per row, at least two rows
        val itemCount = maxOf(item.items.size, 4)
        // The holder is reused across blocks, so old rows must be removed before new ones are
        // added.
        binding.containerLayout.removeAllViews()
        (0 until itemCount step 2).forEach { position ->
            val containerRowView = LinearLayout(itemView.context)
            containerRowView.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            containerRowView.addView(
                getBoundServiceView(
                    position,
                    containerRowView,
                    item.items.getOrNull(position)
                )
            )
            containerRowView.addView(
                getBoundServiceView(
                    position + 1,
                    containerRowView,
                    item.items.getOrNull(position + 1)
                )
            )
            binding.containerLayout.addView(containerRowView)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onServiceClick: (Int, Int) -> Unit,
            onMoreClick: (Int) -> Unit
        ): GridServicesHolder {
            val itemBinding = ItemMarketGridBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return GridServicesHolder(
                binding = itemBinding,
                onServiceClick = onServiceClick,
                onMoreClick = onMoreClick
            )
        }
    }

}
