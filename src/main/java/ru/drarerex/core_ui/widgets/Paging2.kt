/*
 * Asks for more data when a RecyclerView is scrolled, or its adapter changes, near the end of the
 * list. The private constructor registers a scroll listener and an adapter data observer, and both
 * call checkEndOffset; init also runs that check once. Each check that lands in the end window
 * calls onLoadMore with whether the list is empty, so the callback can fire many times in a row
 * and must tolerate repeats. Builder checks the RecyclerView before construction, and unbind
 * removes both hooks.
 */
package ru.drarerex.core_ui.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class Paging2 private constructor(
    private val recyclerView: RecyclerView,
    private val onLoadMore: (Boolean) -> Unit,
    private val loadingTriggerThreshold: Int,
) {

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkEndOffset()
        }
    }

    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            checkEndOffset()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            checkEndOffset()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkEndOffset()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            checkEndOffset()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkEndOffset()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            checkEndOffset()
        }
    }

    /**
     * Captured once so unbind unregisters the same adapter the observer was registered on.
     */
    private val observedAdapter: RecyclerView.Adapter<*>? = recyclerView.adapter

    init {
        recyclerView.addOnScrollListener(onScrollListener)
        observedAdapter?.registerAdapterDataObserver(adapterDataObserver)

        checkEndOffset()
    }

    private fun checkEndOffset() {
        val layoutManager = recyclerView.layoutManager

        // A layout manager of any other type throws here, and since init runs this check, build
        // throws as well.
        val firstVisibleItemItem: Int = when (layoutManager) {
            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                if (layoutManager.childCount > 0) {
                    // Uses the first span's first visible position; with no attached children it
                    // falls back to 0.
                    layoutManager.findFirstVisibleItemPositions(null)[0]
                } else {
                    0
                }
            }

            else -> {
                throw IllegalStateException("LayoutManager needs to subclass LinearLayoutManager or StaggeredGridLayoutManager")
            }
        }

        val visibleItemCount = recyclerView.childCount
        val totalItemCount = layoutManager.itemCount
        val isEmpty = totalItemCount <= 0

        // Example: 50 items, 10 attached views and threshold 5 give 40 <= first + 5, so loading
        // triggers once the first visible position reaches 35.
        val isEndOffset = isEmpty || totalItemCount - visibleItemCount <= firstVisibleItemItem + loadingTriggerThreshold

        if (isEndOffset) {
            onLoadMore.invoke(isEmpty)
        }
    }

    fun unbind() {
        recyclerView.removeOnScrollListener(onScrollListener)
        observedAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
    }

    class Builder(private val recyclerView: RecyclerView, private val onLoadMore: (Boolean) -> Unit) {

        /**
         * Default number of trailing items left before loading starts.
         */
        private var loadingTriggerThreshold = 5

        fun setLoadingTriggerThreshold(threshold: Int): Builder {
            loadingTriggerThreshold = threshold

            return this
        }

        fun build(): Paging2 {
            if (recyclerView.adapter == null) {
                throw IllegalStateException("Adapter needs to be set!")
            }

            if (recyclerView.layoutManager == null) {
                throw IllegalStateException("LayoutManager needs to be set on the RecyclerView")
            }

            return Paging2(recyclerView, onLoadMore, loadingTriggerThreshold)
        }
    }
}
