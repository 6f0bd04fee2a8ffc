/*
 * Draws one flat bar per item of an attached RecyclerView and highlights the bar of the item the
 * SnapHelper snaps to. attachToRecyclerView stores the list and snap helper, builds the bars and
 * listens to scrolls, and each scroll re-reads the snapped position and moves the highlight. The
 * data observer rebuilds the bars when the item count stops matching the bar count; it is not
 * registered here, so the owner registers it on the adapter. The bar views and lastPosition are
 * the state these paths share.
 */
package ru.drarerex.market.ui.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import ru.drarerex.market.R

private const val ALPHA_UNSELECTED = 0.5f
private const val ALPHA_SELECTED = 0.8f

class FlatIndicator : LinearLayout {

    private var recyclerView: RecyclerView? = null
    private var snapHelper: SnapHelper? = null
    /**
     * Index of the highlighted bar; -1 means none, and it is reset to -1 whenever the bars are
     * rebuilt.
     */
    private var lastPosition: Int = -1

    private val mInternalOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateSelection()
        }
    }

    /**
     * The check compares counts only: replacing 5 items with 5 others keeps the bars and does not
     * re-run the selection.
     */
    val adapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            if ((recyclerView?.adapter?.itemCount ?: 0) != childCount) {
                createIndicators()
            }
        }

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

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            onChanged()
        }

        // A move keeps the item count, so only the highlight is recomputed.
        override fun onItemRangeMoved(
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            updateSelection()
        }
    }

    constructor(context: Context?) : super(context) {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL
        // The divider drawable is shown between bars as spacing; the same setup is repeated in all
        // three constructors.
        showDividers = SHOW_DIVIDER_MIDDLE
        this.dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.rect_trans)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        this.dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.rect_trans)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.rect_trans)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, snapHelper: SnapHelper) {
        this.recyclerView = recyclerView
        this.snapHelper = snapHelper

        createIndicators()
        this.recyclerView?.apply {
            // Removing first keeps repeated attach calls from registering the listener twice.
            removeOnScrollListener(mInternalOnScrollListener)
            addOnScrollListener(mInternalOnScrollListener)
        }
    }

    private fun createIndicators() {
        val itemCount = recyclerView?.adapter?.itemCount ?: 0

        removeAllViews()
        lastPosition = -1
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                addView(
                    View(context).apply {
                        // Weight 1 on every bar splits the row width evenly among them; the height
                        // comes from the size_4 dimension.
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            resources.getDimension(R.dimen.size_4).toInt(),
                            1f
                        )
                        setBackgroundResource(R.drawable.rect_yellow_16)
                        backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.grey_a4b1c2)
                        )
                        alpha = ALPHA_UNSELECTED
                    }
                )
            }
        }
        // Runs after a rebuild so the new bars get a highlight at once, since lastPosition is now
        // -1.
        updateSelection()
    }

    private fun updateSelection() {
        val recyclerView = recyclerView
        val manager = recyclerView?.layoutManager ?: return
        // Returns without change when nothing is attached or no view is snapped, as with an empty
        // list.
        val view = snapHelper?.findSnapView(manager) ?: return
        val position = manager.getPosition(view)
        // Skips an unchanged position and any position with no bar, such as when the adapter grew
        // but the bars were not rebuilt.
        if (position == lastPosition || position < 0 || position >= childCount) {
            return
        }
        // On the first highlight lastPosition is -1, getChildAt returns null, and no bar is
        // dimmed.
        getChildAt(lastPosition)?.apply {
            alpha = ALPHA_UNSELECTED
        }
        getChildAt(position)?.apply {
            alpha = ALPHA_SELECTED
        }
        lastPosition = position
    }
}
