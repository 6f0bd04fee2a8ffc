/*
 * Draws a row of thin bars, one for each item in a RecyclerView adapter, and brightens the bar of
 * the item the SnapHelper snaps to. attachToRecyclerView stores both objects, builds the bars and
 * adds a scroll listener that calls updateSelection. adapterDataObserver keeps the bar count in
 * step with the adapter, but the class does not register it itself. Bars are rebuilt only when the
 * count changes; otherwise only the highlight moves.
 */
package ru.drarerex.market.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import ru.drarerex.market.R

class FlatIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    companion object {
        private const val ALPHA_SELECTED = 0.8f
        private const val ALPHA_UNSELECTED = 0.5f
    }

    private var recyclerView: RecyclerView? = null
    private var snapHelper: SnapHelper? = null

    private val mInternalOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateSelection()
        }
    }

    /**
     * All size changes go through onChanged, which rebuilds only when the item count differs from
     * the number of bars.
     */
    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeChanged(
            positionStart: Int,
            itemCount: Int,
            payload: Any?
        ) {
            onChanged()
        }

        override fun onChanged() {
            val size = recyclerView?.adapter?.itemCount ?: 0
            if (size != childCount) createIndicators()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeMoved(
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            updateSelection()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }
    }

    /**
     * Index of the highlighted bar, or -1 for none. createIndicators resets it so the next
     * selection is applied even if the position has not changed.
     */
    private var lastPosition = -1

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        showDividers = SHOW_DIVIDER_MIDDLE
        // The drawable is drawn between the bars and sets the gap between them.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.rect_trans)
    }

    private fun createIndicators() {
        val size = recyclerView?.adapter?.itemCount ?: 0

        removeAllViews()
        lastPosition = -1

        (0 until size).forEach { i ->
            val item = View(context)
            // Weight 1 gives every bar an equal share of the width.
            item.layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimension(R.dimen.size_4).toInt(),
                    1f
                )

            item.setBackgroundResource(R.drawable.rect_yellow_16)
            item.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.grey_a4b1c2
                )
            )
            item.alpha = ALPHA_UNSELECTED

            addView(item)
        }

        updateSelection()
    }

    private fun updateSelection() {
        val recyclerView = recyclerView ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapHelper = snapHelper ?: return

        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)

        // Skips scrolls that stay on the same item. Positions outside the bars, such as after the
        // adapter grew while no observer was registered, are ignored.
        if (position == lastPosition) return
        if (position < 0 || position >= childCount) return

        // When lastPosition is -1, getChildAt returns null and no bar is dimmed.
        getChildAt(lastPosition)?.alpha = ALPHA_UNSELECTED
        getChildAt(position)?.alpha = ALPHA_SELECTED
        lastPosition = position
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, snapHelper: SnapHelper) {
        this.recyclerView = recyclerView
        this.snapHelper = snapHelper

        createIndicators()
        // Removing the listener first stops a second attach from adding it twice. The fields are
        // set before createIndicators because it reads them.
        recyclerView.removeOnScrollListener(mInternalOnScrollListener)
        recyclerView.addOnScrollListener(mInternalOnScrollListener)
    }

}
