/*
 * Shows a block of categories as a titled, horizontally scrolling grid with an optional "more"
 * link. An inner CategoriesAdapter draws the cells; a tap on a cell reports the block's outer
 * position with the cell's index, and a tap on the link reports the outer position alone. bind
 * sets the title and link, then replaces the adapter's items.
 */
package ru.drarerex.save_time.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.core.model.network.SaveTimeDashboardBlock
import ru.drarerex.save_time.databinding.ItemSaveTimeCategoriesBlockBinding
import ru.drarerex.save_time.ui.adapter.CategoriesAdapter

class CategoriesHolder private constructor(
    private val binding: ItemSaveTimeCategoriesBlockBinding,
    onItemClick: (position: Int, itemPosition: Int) -> Unit,
    onMoreClick: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
            onItemClick: (position: Int, itemPosition: Int) -> Unit,
            onMoreClick: (position: Int) -> Unit,
        ): CategoriesHolder {
            val binding = ItemSaveTimeCategoriesBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CategoriesHolder(
                binding = binding,
                onItemClick = onItemClick,
                onMoreClick = onMoreClick,
            )
        }

    }

    /**
     * fillWidth false makes each category cell wrap its content instead of filling the row. The
     * outer position is read when a cell is clicked.
     */
    private val adapter = CategoriesAdapter(
        fillWidth = false,
        onItemClick = {
            onItemClick(bindingAdapterPosition, it)
        },
    )

    init {
        binding.recyclerView.adapter = adapter
        // Span count 2 with horizontal orientation gives two rows that scroll sideways; items fill
        // each column top to bottom before moving to the next.
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.HORIZONTAL, false)
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)

        binding.moreTextView.setOnClickListener {
            onMoreClick(bindingAdapterPosition)
        }
    }

    fun bind(item: SaveTimeDashboardBlock) {
        binding.titleTextView.text = item.title

        binding.moreTextView.text = item.link?.text
        // INVISIBLE rather than GONE keeps the link's space in the layout, so the title stays put
        // when the link text is null, empty or blank.
        binding.moreTextView.visibility = if (item.link?.text.isNullOrBlank())
            View.INVISIBLE
        else
            View.VISIBLE

        // A missing category list clears the grid.
        adapter.setItems(item.savetimeCategories.orEmpty())
    }

}
