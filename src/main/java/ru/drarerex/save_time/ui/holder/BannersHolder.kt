/*
 * Shows a block of banners as a horizontal strip that snaps one page at a time, backed by its own
 * BannersAdapter. Clicks on an inner banner are reported as the block's outer adapter position
 * paired with the banner's inner index. bind sizes the list padding from the banner count before
 * handing the banners to the adapter.
 */
package ru.drarerex.save_time.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import ru.drarerex.core.model.network.SaveTimeDashboardBlock
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.ItemSaveTimeBannersBlockBinding
import ru.drarerex.save_time.ui.adapter.BannersAdapter

class BannersHolder private constructor(
    private val binding: ItemSaveTimeBannersBlockBinding,
    onItemClick: (position: Int, itemPosition: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            parent: ViewGroup,
            onItemClick: (position: Int, itemPosition: Int) -> Unit,
        ): BannersHolder {
            val binding = ItemSaveTimeBannersBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BannersHolder(
                binding = binding,
                onItemClick = onItemClick,
            )
        }

    }

    /**
     * Declared before the init block, so it already exists when init attaches it to the list. The
     * outer position is read at click time, alongside the inner index passed by the adapter.
     */
    private val adapter = BannersAdapter(
        onItemClick = {
            onItemClick(bindingAdapterPosition, it)
        },
    )

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // Turns off nested scrolling for the inner list inside the outer list.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        // Makes a fling settle on a single banner instead of stopping between two.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
    }

    fun bind(item: SaveTimeDashboardBlock) {
        // With two or more banners the end padding uses size_20, otherwise size_10; for example,
        // three banners give size_20 and one or none give size_10.
        val paddingEnd = itemView.resources.getDimension(
            if (item.banners.orEmpty().count() > 1)
                R.dimen.size_20
            else
                R.dimen.size_10
        ).toInt()
        binding.recyclerView.setPadding(
            itemView.resources.getDimension(R.dimen.size_10).toInt(),
            0,
            paddingEnd,
            0
        )
        // A null banner list becomes an empty one, so the inner adapter is cleared rather than
        // left showing an earlier block.
        adapter.setItems(item.banners.orEmpty())
    }

}
