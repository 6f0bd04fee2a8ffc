/*
 * Shows a titled horizontal strip of partners as one home list item, with a more button that
 * appears only when the block has a more value. Inner item and like clicks go out with this
 * holder's adapter position, and the more button reports that position too. The inner list's
 * scroll state is sent through onSaveScrollState when scrolling stops and restored in bind, so
 * each block keeps its offset when its holder is recycled.
 */
package ru.drarerex.home.ui.home.adapter.partners

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.home.databinding.ItemHomePartnersBlockBinding
import ru.drarerex.home.model.HomeItem

class PartnersHolder private constructor(
    private val binding: ItemHomePartnersBlockBinding,
    onClick: (Int, Int) -> Unit,
    onLikeClick: (Int, Int) -> Unit,
    onMoreClick: (Int) -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = PartnersAdapter(
        onItemClick = { onClick.invoke(bindingAdapterPosition, it) },
        onLikeClick = { onLikeClick.invoke(bindingAdapterPosition, it) },
    )

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Read when scrolling stops rather than captured at creation, because the
                        // holder may be bound to a different position by then.
                        val position = bindingAdapterPosition
                        val scrollState = recyclerView.layoutManager?.onSaveInstanceState()

                        onSaveScrollState.invoke(position, scrollState)
                    }
                }
            }
        })
        binding.moreButton.setOnClickListener {
            onMoreClick.invoke(bindingAdapterPosition)
        }
    }

    fun bind(item: HomeItem.Partners) {
        binding.titleTextView.text = item.title ?: ""
        // Set on every bind so a recycled holder does not keep the button visibility of a previous
        // block.
        binding.moreButton.visibility = if (item.more == null) View.GONE else View.VISIBLE
        adapter.items = item.items

        // A null scrollState resets to the first item; without it the reused layout manager would
        // keep the offset of the block last bound here.
        if (item.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(item.scrollState)
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (Int, Int) -> Unit,
            onLikeClick: (Int, Int) -> Unit,
            onMoreClick: (Int) -> Unit,
            onSaveScrollState: (Int, Parcelable?) -> Unit,
        ): PartnersHolder {
            return PartnersHolder(
                binding = ItemHomePartnersBlockBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onClick = onClick,
                onLikeClick = onLikeClick,
                onMoreClick = onMoreClick,
                onSaveScrollState = onSaveScrollState,
            )
        }
    }
}
