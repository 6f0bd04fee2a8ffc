package ru.drarerex.core_ui.widgets.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onScrolledToEnd once when a forward scroll brings the last item into view. It re-arms when
 * the list grows (the next page arrived) or after reset().
 */
class OldPaginationScrollListener(
    val onScrolledToEnd: () -> Unit,
    val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var requested = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx <= 0 && dy <= 0) return
        val total = layoutManager.itemCount
        if (total > previousTotal) {
            requested = false
            previousTotal = total
        }
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (!requested && total > 0 && lastVisible >= total - 1) {
            requested = true
            onScrolledToEnd()
        }
    }

    /** Forgets the loaded size and re-arms the callback, for example after the list is replaced. */
    fun reset() {
        previousTotal = 0
        requested = false
    }
}
