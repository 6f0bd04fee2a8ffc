/*
 * Shows a block of personalised goods as a horizontally snapping carousel of pages, with a title
 * optionally prefixed by a coloured username, a "more" button and a page indicator. The inner
 * adapter reports page and slot, which the holder turns into a flat goods index, e.g. page 2 slot
 * 3 becomes 15, before calling the outer callbacks with its own position. Scroll state goes out
 * through onSaveScrollState when scrolling stops and comes back through item.scrollState in bind,
 * so the offset survives recycling.
 */
package ru.drarerex.home.ui.home.adapter.personalized_goods

import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.drarerex.core_ui.utils.groupByCount
import ru.drarerex.home.R
import ru.drarerex.home.databinding.ItemHomePersonalizedGoodsBlockBinding
import ru.drarerex.home.model.HomeItem

class PersonalizedGoodsHolder private constructor(
    private val binding: ItemHomePersonalizedGoodsBlockBinding,
    onClick: (Int, Int) -> Unit,
    onLikeClick: (Int, Int) -> Unit,
    onMoreClick: (Int) -> Unit,
    onSaveScrollState: (Int, Parcelable?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    // Pages hold 6 goods each, so page and position map back to the flat index
    private val adapter = PersonalizedGoodsPagesAdapter(
        onClick = { page, position ->
            onClick(bindingAdapterPosition, page * 6 + position)
        },
        onLikeClick = { page, position ->
            onLikeClick(bindingAdapterPosition, page * 6 + position)
        }
    )

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Saving only on SCROLL_STATE_IDLE records the settled page after the snap rather
                // than every intermediate offset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onSaveScrollState(bindingAdapterPosition, recyclerView.layoutManager?.onSaveInstanceState())
                }
            }
        })

        // The snap helper makes each fling stop on one page, and the indicator uses the same
        // helper to find the current page. Registering its observer keeps the dot count in step
        // with setItems.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
        binding.circleIndicator.attachToRecyclerView(binding.recyclerView, pagerSnapHelper)
        adapter.registerAdapterDataObserver(binding.circleIndicator.adapterDataObserver)

        binding.moreButton.setOnClickListener {
            onMoreClick(bindingAdapterPosition)
        }
    }

    fun bind(item: HomeItem.PersonalizedGoods) {
        val pages = item.items.groupByCount(6)

        // Bottom padding shrinks to size_2 when there is more than one page, the same case in
        // which the indicator is shown.
        val topPadding = itemView.resources.getDimension(R.dimen.size_16).toInt()
        val bottomPadding = itemView.resources.getDimension(
            if (pages.size > 1) R.dimen.size_2 else R.dimen.size_16
        ).toInt()

        binding.root.setPadding(0, topPadding, 0, bottomPadding)

        val title = item.title.orEmpty()
        val username = item.username.orEmpty()

        if (username.isBlank()) {
            binding.titleTextView.text = title
        } else {
            // With a username the title spans two lines. The span from 0 to username.length + 1
            // colours the name and its comma; for a 4-letter name that is characters 0 to 4.
            val titleWithUsername = SpannableString(username + ",\n" + title)

            titleWithUsername.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.purple_5725BF)),
                0, username.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.titleTextView.text = titleWithUsername
        }

        binding.moreButton.visibility = if (item.more == null) View.GONE else View.VISIBLE

        // Pages are set before restoring scroll state, so the layout manager restores against this
        // block's data.
        adapter.setItems(pages)

        val layoutManager = binding.recyclerView.layoutManager

        if (layoutManager != null) {
            layoutManager.onRestoreInstanceState(item.scrollState)
            // With no saved state the carousel is sent back to the first page, so a recycled
            // holder does not show another block's offset.
            if (item.scrollState == null) layoutManager.scrollToPosition(0)
        }

        // The indicator hides for zero or one page, matching the larger bottom padding chosen
        // above.
        binding.circleIndicator.visibility = if (pages.size <= 1) View.GONE else View.VISIBLE
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Int, Int) -> Unit,
            onLikeClick: (Int, Int) -> Unit,
            onMoreClick: (Int) -> Unit,
            onSaveScrollState: (Int, Parcelable?) -> Unit,
        ): PersonalizedGoodsHolder {
            val root = ItemHomePersonalizedGoodsBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PersonalizedGoodsHolder(root, onClick, onLikeClick, onMoreClick, onSaveScrollState)
        }
    }
}
