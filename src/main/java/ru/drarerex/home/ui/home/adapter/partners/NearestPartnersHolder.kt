/*
 * Shows a titled horizontal list of nearby partners as one home list item, or an
 * enable-geolocation layout when geo is off or no partners are present yet. A nested
 * PartnersAdapter renders the partners, and its item and like callbacks are tagged with this
 * holder's adapter position. When the inner list stops scrolling, its layout manager state is sent
 * out with that position, and bind restores it from item.scrollState, so each block keeps its own
 * scroll offset while holders are recycled.
 */
package ru.drarerex.home.ui.home.adapter.partners

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.home.databinding.ItemHomeNearestPartnersBlockBinding
import ru.drarerex.home.model.HomeItem

class NearestPartnersHolder private constructor(
    private val binding: ItemHomeNearestPartnersBlockBinding,
    onClick: (Int, Int) -> Unit,
    onLikeClick: (Int, Int) -> Unit,
    onMoreClick: () -> Unit,
    onEnableGeoClick: () -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder; bind only replaces its items.
     */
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
                    // Dragging and settling states are ignored, so the offset is reported once,
                    // after the list comes to rest.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Read at this moment rather than captured earlier, because the holder may
                        // have been rebound elsewhere; it can be RecyclerView.NO_POSITION if the
                        // holder is not bound at that time.
                        val position = bindingAdapterPosition
                        val scrollState = recyclerView.layoutManager?.onSaveInstanceState()

                        onSaveScrollState.invoke(position, scrollState)
                    }
                }
            }
        })
        binding.moreTextView.setOnClickListener {
            onMoreClick.invoke()
        }
        binding.enableGeoButton.setOnClickListener {
            onEnableGeoClick.invoke()
        }
    }

    fun bind(item: HomeItem.NearestPartners) {
        // A null title becomes empty text, so a recycled holder never keeps the previous block's
        // title.
        binding.titleTextView.text = item.title ?: ""
        adapter.items = item.items

        // The nested layout manager outlives each bind, so without this reset a block with no
        // saved state would inherit the offset of whatever block last used this holder.
        if (item.scrollState == null) {
            binding.recyclerView.layoutManager?.scrollToPosition(0)
        } else {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(item.scrollState)
        }

        // Three view states: geo off shows the enable-geo layout with StateView NOT_LOADING; geo
        // on with no partners still shows that layout but with LOADING; otherwise the list is
        // shown and the enable-geo layout hidden.
        if (!item.isGeoEnabled) {
            binding.recyclerView.gone()
            binding.enableGeoLayout.visible()
            binding.stateView.state = (StateView.Companion.State.NOT_LOADING)
        } else if (item.isGeoEnabled && item.items.isEmpty()) {
            binding.recyclerView.gone()
            binding.enableGeoLayout.visible()
            binding.stateView.state = (StateView.Companion.State.LOADING)
        } else {
            binding.enableGeoLayout.gone()
            binding.recyclerView.visible()
        }
    }

    companion object {

        fun create(
            parent: ViewGroup,
            onClick: (Int, Int) -> Unit,
            onLikeClick: (Int, Int) -> Unit,
            onMoreClick: () -> Unit,
            onEnableGeoClick: () -> Unit,
            onSaveScrollState: (Int, Parcelable?) -> Unit,
        ): NearestPartnersHolder {
            return NearestPartnersHolder(
                binding = ItemHomeNearestPartnersBlockBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onClick = onClick,
                onLikeClick = onLikeClick,
                onMoreClick = onMoreClick,
                onEnableGeoClick = onEnableGeoClick,
                onSaveScrollState = onSaveScrollState,
            )
        }
    }
}
