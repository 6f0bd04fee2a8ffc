package ru.drarerex.core_ui.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when the list comes within loadingTriggerThreshold items of its end, while more
 * pages are known (setHasMore) and no page is loading (setLoading); missing from the tree, with the
 * members its callers use.
 */
class Paging private constructor(
    private val recyclerView: RecyclerView,
    private val onLoadMore: () -> Unit,
    private val loadingTriggerThreshold: Int,
) {

    private var hasMore = false
    private var isLoading = false

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkEndOffset()
        }
    }

    init {
        recyclerView.addOnScrollListener(onScrollListener)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        checkEndOffset()
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    private fun checkEndOffset() {
        if (!hasMore || isLoading) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.itemCount - layoutManager.findLastVisibleItemPosition() - 1 <= loadingTriggerThreshold) {
            onLoadMore()
        }
    }

    fun unbind() {
        recyclerView.removeOnScrollListener(onScrollListener)
    }

    class Builder(private val recyclerView: RecyclerView, private val onLoadMore: () -> Unit) {

        private var loadingTriggerThreshold = 5

        fun setLoadingTriggerThreshold(threshold: Int): Builder {
            loadingTriggerThreshold = threshold
            return this
        }

        fun build(): Paging = Paging(recyclerView, onLoadMore, loadingTriggerThreshold)
    }
}
