/*
 * Binds one offers row that contains a horizontally scrolling list of partners, with a title and
 * an optional "more" button. The holder owns a nested PartnersAdapter and tags each nested click
 * with its own position in the outer list. Scroll offsets go out through onSaveScrollState when
 * scrolling stops, and come back in through the scrollState of the bound OffersItem.Partners, so
 * the outer owner has to store that value and pass it back in.
 */
package ru.drarerex.offers.ui.offers.adapter.partners

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.offers.databinding.ItemOffersPartnersBlockBinding
import ru.drarerex.offers.model.OffersItem

class PartnersHolder private constructor(
    private val binding: ItemOffersPartnersBlockBinding,
    onClick: Function2<Int, Int, Unit>,
    onBlockLikeClick: Function2<Int, Int, Unit>,
    onMoreClick: Function1<Int, Unit>,
    onSaveScrollState: Function2<Int, Parcelable?, Unit>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * bindingAdapterPosition is read when the click happens, not when the holder is built. A tap
     * on the third partner in the fifth outer row therefore calls onClick(4, 2).
     */
    private val adapter =
        PartnersAdapter(
            { onClick(bindingAdapterPosition, it) },
            { onBlockLikeClick(bindingAdapterPosition, it) }
        )

    init {
        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // Report the nested list's scroll state once scrolling stops
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The layout manager's saved state holds the current scroll offset. It is
                        // sent together with the outer position so the owner can keep it for that
                        // row.
                        val scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                        onSaveScrollState(bindingAdapterPosition, scrollState)
                    }
                }
            })
            moreButton.setOnClickListener { onMoreClick(bindingAdapterPosition) }
        }
    }

    fun bind(partners: OffersItem.Partners) {
        with(binding) {
            titleTextView.text = partners.title.orEmpty()
            moreButton.isVisible = partners.hasMore
            // The items are replaced before the scroll position is restored, so the offset applies
            // to the new list.
            adapter.items = partners.items
            // Holders are recycled, so a reused holder keeps the previous row's offset unless it
            // is reset to the start here or a saved state is restored.
            if (partners.scrollState == null) {
                recyclerView.layoutManager?.scrollToPosition(0)
            } else {
                recyclerView.layoutManager?.onRestoreInstanceState(partners.scrollState)
            }
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onItemClick: Function2<Int, Int, Unit>,
            onBlockLikeClick: Function2<Int, Int, Unit>,
            onMoreClick: Function1<Int, Unit>,
            onSaveScrollState: Function2<Int, Parcelable?, Unit>
        ): PartnersHolder {
            return PartnersHolder(
                ItemOffersPartnersBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onItemClick,
                onBlockLikeClick,
                onMoreClick,
                onSaveScrollState
            )
        }
    }
}
