/*
 * Snap-fling logic for a LazyListState: ListFlingBehavior shortens the decay distance by one
 * average item and snaps to the nearest item snap before or after the current position. Which of
 * the two is used depends on targetPageIndex, which compares velocity with MinFlingVelocity in
 * pixels.
 */
package app.animation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.fastForEach
import kotlin.math.abs
import kotlin.math.sign

private fun LazyListState.getLayoutInfo(): LazyListLayoutInfo = layoutInfo

/**
 * Integer average of visible item sizes, 0 when nothing is visible; sizes 300, 300 and 301 give
 * 901 / 3 = 300.
 */
private fun LazyListState.averageItemSize(): Int {
    val layoutInfo = getLayoutInfo()
    return if (layoutInfo.visibleItemsInfo.isEmpty()) 0 else layoutInfo.visibleItemsInfo.sumOf { it.size } / layoutInfo.visibleItemsInfo.size
}

internal fun ListFlingBehavior(pagerState: LazyListState, snapPosition: SnapPosition): PagerFlingBehavior = object : PagerFlingBehavior {
    override fun calculateDecayOffset(velocity: Float, decayOffset: Float): Float {
        // Removes one average item from the decay distance without crossing zero, then restores
        // the sign: -1000 with average 300 gives -700, and 200 gives 0.
        val offset = abs(decayOffset) - pagerState.averageItemSize()
        val nonNegativeOffset = offset.coerceAtLeast(0f)
        return nonNegativeOffset * sign(decayOffset)
    }

    override fun performSnap(velocity: Float): Float {
        val layoutInfo = pagerState.getLayoutInfo()
        // A side with no item snap stays infinite and is passed to calculateFinalOffset as such.
        var minPosition = Float.NEGATIVE_INFINITY
        var maxPosition = Float.POSITIVE_INFINITY
        layoutInfo.visibleItemsInfo.fastForEach { pageItem ->
            if ((pageItem !is LazyLayoutMeasuredItem || !pageItem.nonScrollableItem)) {
                val calculateItemSnap = calculateItemSnap(
                    layoutInfo.singleAxisViewportSize,
                    layoutInfo.beforeContentPadding,
                    layoutInfo.afterContentPadding,
                    pageItem.size,
                    pageItem.offset,
                    pageItem.index,
                    snapPosition,
                    layoutInfo.totalItemsCount
                )

                // minPosition keeps the nearest snap at or before 0 and maxPosition the nearest at
                // or after 0; a snap of exactly 0 sets both.
                if (calculateItemSnap <= 0 && calculateItemSnap > minPosition) {
                    minPosition = calculateItemSnap
                }
                if (calculateItemSnap >= 0 && calculateItemSnap < maxPosition) {
                    maxPosition = calculateItemSnap
                }
            }
        }
        // The fling velocity, converted with the state's density, decides which bound
        // calculateFinalOffset picks.
        return calculateFinalOffset(pagerState.density.targetPageIndex(velocity), minPosition, maxPosition)
    }
}

/**
 * Return the target page for a given [velocity]
 *
 * @param velocity sign will be used to determine next or previous page
 */
internal fun Density.targetPageIndex(velocity: Float): PageTarget {
    // Speeds below MinFlingVelocity in pixels keep the current page whatever their sign, so a zero
    // velocity also maps to CurrentPage.
    val velocityThresholdForPageChange = toPx(MinFlingVelocity)
    return when {
        abs(velocity) < velocityThresholdForPageChange -> PageTarget.CurrentPage
        velocity > 0f ->
            // User is scrolling down or right (scrolling towards the next element)
            PageTarget.NextPage

        else ->
            // User is scrolling up or left (scrolling towards the previous element)
            PageTarget.PreviousPage
    }
}

/**
 * Viewport size along the layout's orientation.
 */
internal val LazyListLayoutInfo.singleAxisViewportSize: Int
    get() = (if (orientation == Orientation.Vertical) viewportSize and 0xffffffffL else viewportSize shr 32).toInt()
