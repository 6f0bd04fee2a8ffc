/*
 * Scroll listener that calls onScrolledToEnd when the last item comes into view while scrolling
 * forward along the layout's orientation.
 */
package ru.drarerex.core_ui.widgets.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(
    val onScrolledToEnd: () -> Unit,
    val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    private var firstVisibleItemCount = 0
    private var totalItemCount = 0
    private var visibleItemCount = 0
    /**
     * Armed flag: true lets the callback fire; it starts armed.
     */
    private var isLoading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
            // Scrolling back or stopping re-arms the trigger without checking positions.
            if (dy <= 0) {
                isLoading = true
                return
            }
        } else {
            if (dx <= 0) {
                isLoading = true
                return
            }
        }
        visibleItemCount = layoutManager.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItemCount = layoutManager.findFirstVisibleItemPosition()
        // Example: 5 visible, first at 15, 20 total gives 20 >= 20, so it fires once and disarms.
        if (isLoading && (visibleItemCount + firstVisibleItemCount >= totalItemCount)) {
            isLoading = false
            onScrolledToEnd()
        }
    }

    /**
     * Re-arms the trigger, for example after the list data is replaced.
     */
    fun reset() {
        totalItemCount = 0
        visibleItemCount = 0
        firstVisibleItemCount = 0
        isLoading = true
    }
}
