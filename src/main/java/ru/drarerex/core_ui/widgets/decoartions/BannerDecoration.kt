package ru.drarerex.core_ui.widgets.decoartions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal row of banners: edgeSpace before the first and after the last item,
 * halfGap on each side between neighbours (so two neighbours are 2 × halfGap apart).
 */
class BannerDecoration(private val edgeSpace: Int, private val halfGap: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edgeSpace else halfGap
        outRect.right = if (position == count - 1) edgeSpace else halfGap
    }
}
