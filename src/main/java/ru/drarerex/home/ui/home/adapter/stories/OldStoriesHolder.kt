/*
 * Shows a horizontal strip of stories inside one row of an outer list and keeps that strip's
 * scroll offset across recycling. Taps in the inner adapter come out as the outer row position
 * plus the tapped index. Each time scrolling stops, the layout manager's saved state is handed out
 * with the row position, and bind restores it.
 */
package ru.drarerex.home.ui.home.adapter.stories

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.home.databinding.ItemHomeOldStoriesBlockBinding
import ru.drarerex.home.model.HomeItem

class OldStoriesHolder private constructor(
    private val binding: ItemHomeOldStoriesBlockBinding,
    onItemClick: (position: Int, index: Int) -> Unit,
    onSaveScrollState: (position: Int, parcelable: Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bindingAdapterPosition is read when a story is tapped, not at construction, so the reported
     * row stays correct after the holder is rebound elsewhere.
     */
    private val adapter = OldStoriesAdapter { index ->
        onItemClick.invoke(bindingAdapterPosition, index)
    }

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Only the idle state triggers a save, so each finished scroll or fling saves
                    // once instead of on every frame.
                    RecyclerView.SCROLL_STATE_IDLE -> onSaveScrollState.invoke(bindingAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
                }
            }
        })
    }

    fun bind(stories: HomeItem.Stories) {
        adapter.setItems(stories.items)

        // A recycled holder keeps the previous row's offset, so a row with no saved state is moved
        // back to the first item.
        when (stories.scrollState) {
            null -> binding.recyclerView.layoutManager?.scrollToPosition(0)
            else -> binding.recyclerView.layoutManager?.onRestoreInstanceState(stories.scrollState)
        }
    }

    companion object {
        fun create(group: ViewGroup, onItemClick: (position: Int, index: Int) -> Unit, onSaveScrollState: (position: Int, parcelable: Parcelable?) -> Unit): OldStoriesHolder {
            val binding = ItemHomeOldStoriesBlockBinding.inflate(LayoutInflater.from(group.context), group, false)
            return OldStoriesHolder(binding, onItemClick, onSaveScrollState)
        }
    }
}
