/*
 * Draws one favourites block made of a title, an optional counter, a "more" button, and either a
 * horizontal partner list or an empty-state panel. Taps from the inner list are tagged with this
 * block's outer adapter position before they reach the outer callbacks, so the owner learns both
 * the block and the partner. When the inner list comes to rest, its layout manager state is
 * reported with the block's position. bind later restores that state from the item, or resets to
 * the start, so a recycled holder never keeps another block's scroll offset.
 */
package ru.drarerex.favourite.ui.favourite.adapter.partners

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.favourite.databinding.ItemFavouritePartnersBlockBinding
import ru.drarerex.favourite.model.FavouriteDashboardItem

class PartnersHolder private constructor(
    private val binding: ItemFavouritePartnersBlockBinding,
    onClick: (promoBlockPosition: Int, partnerPosition: Int) -> Unit,
    onLikeClick: (promoBlockPosition: Int, partnerPosition: Int) -> Unit,
    onMoreClick: (promoBlockPosition: Int) -> Unit,
    onEmptyButtonClick: (promoBlockPosition: Int) -> Unit,
    onSaveScrollState: (position: Int, state: Parcelable?) -> Unit
): RecyclerView.ViewHolder(binding.root) {
   /**
    * bindingAdapterPosition is read when a tap happens, not when the holder is built, so it always
    * names the block this holder shows at that moment.
    */
   private val adapter = PartnersAdapter(
        { onClick(bindingAdapterPosition, it) },
        { onLikeClick(bindingAdapterPosition, it) },
    )

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // State is saved only when scrolling goes idle, so it is reported once per drag or fling
        // rather than on every frame.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                   onSaveScrollState(
                       bindingAdapterPosition,
                       recyclerView.layoutManager?.onSaveInstanceState()
                   )
                }
            }
        })
        
        binding.moreButton.setOnClickListener { onMoreClick(bindingAdapterPosition) }
        binding.emptyButton.setOnClickListener { onEmptyButtonClick(bindingAdapterPosition) }
    }

    fun bind(partnersWrapper: FavouriteDashboardItem.Partners) {
        // A null title shows as blank text rather than the string "null".
        binding.titleTextView.text = partnersWrapper.title ?: ""

        if (partnersWrapper.total != null) {
            binding.counterTextView.text = partnersWrapper.total.toString()
            binding.counterTextView.visible()
        }
        else {
            binding.counterTextView.gone()
        }

        // The "more" button shows only when there is no empty-state data, so a block never offers
        // both.
        binding.moreButton.isVisible = partnersWrapper.empty == null
        
        // With empty-state data the panel replaces the list, and the inner adapter keeps whatever
        // items it had before.
        if (partnersWrapper.empty != null) {
            binding.emptyTitleTextView.text = partnersWrapper.empty.title
            binding.emptySubtitleTextView.text = partnersWrapper.empty.subtitle
            binding.emptyButton.text = partnersWrapper.empty.button?.label
            binding.recyclerView.gone()
            binding.emptyLayout.visible()
        }
        else {
            if (partnersWrapper.items.isNotEmpty()) {
                adapter.items = partnersWrapper.items
                binding.recyclerView.visible()
                binding.emptyLayout.gone()
            }
            else {
                adapter.items = partnersWrapper.items
                binding.recyclerView.gone()
                binding.emptyLayout.gone()
            }
        }

        // With no saved state, the list is reset to the first partner. Otherwise a recycled holder
        // would open at the previous block's offset.
        if (partnersWrapper.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        }
        else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(partnersWrapper.scrollState)
        }
    }

    companion object {
        fun create(parent: ViewGroup,
                   onClick: (promoBlockPosition: Int, partnerPosition: Int) -> Unit,
                   onLikeClick: (promoBlockPosition: Int, partnerPosition: Int) -> Unit,
                   onMoreClick: (promoBlockPosition: Int) -> Unit,
                   onEmptyButtonClick: (promoBlockPosition: Int) -> Unit,
                   onSaveScrollState: (position: Int, state: Parcelable?) -> Unit
        ): PartnersHolder {
            val binding = ItemFavouritePartnersBlockBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return PartnersHolder(binding, onClick, onLikeClick, onMoreClick, onEmptyButtonClick, onSaveScrollState,
            )
        }
    }
}
