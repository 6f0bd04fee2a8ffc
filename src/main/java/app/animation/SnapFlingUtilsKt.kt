package app.animation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerLayoutInfoKt
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.fastForEach
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Creates a [PagerFlingBehavior] that uses the provided [snapDecay] to determine the page a fling settles on.
 * The fling behavior performs snapping based on page boundaries and adjustments due to the snap position.
 *
 * @param pagerState The state of the pager.
 * @param snapDecay The decay strategy used for snapping.
 * @param snapOffsetCalculator A function to calculate the appropriate snapping offset.
 * @return A [PagerFlingBehavior] with the specified fling behavior configuration.
 */
internal fun SnapFlingBehavior(
    pagerState: PagerState,
    snapDecay: PagerSnapDistance,
    snapOffsetCalculator: (Float, Float, Float) -> Float,
): PagerFlingBehavior = object : PagerFlingBehavior {
    // Returns the chosen bound, or 0 when it is infinite.
    override fun performSnap(velocity: Float): Float {
        // Closest snap offsets below and above the current position
        val (lowerSnapOffset, upperSnapOffset) = calculateSnapBounds(pagerState.layoutInfo.snapPosition, velocity)

        val snap = snapOffsetCalculator(velocity, lowerSnapOffset, upperSnapOffset)

        // A result other than a bound or 0 is only reported through throwIllegalStateException and
        // is still returned.
        if (!(snap == lowerSnapOffset || snap == upperSnapOffset || snap == 0f)) {
            InlineClassHelperKt.throwIllegalStateException("Final Snapping Offset Should Be one of $lowerSnapOffset, $upperSnapOffset or 0.0")
        }

        // With no items in visiblePagesInfo, both bounds can stay infinite, so they collapse to 0.
        return if (snap.isFinite()) snap else 0f
    }

    fun Float.isFinite(): Boolean =
        !(this == Float.POSITIVE_INFINITY || this == Float.NEGATIVE_INFINITY)

    override fun calculateDecayOffset(velocity: Float, decayOffset: Float): Float {
        val distancePerPage = pagerState.pageSize + pagerState.pageSpacing
        // A zero step would divide by zero below, so no decay offset is applied.
        if (distancePerPage == 0) {
            return 0f
        }

        // A negative velocity starts counting one page after firstVisiblePage.
        val initialPage = if (velocity < 0) pagerState.firstVisiblePage + 1 else pagerState.firstVisiblePage

        // Truncates toward zero: 650 over a 300 step gives 2 pages, -650 gives -2.
        val pagesFromDecayOffset = (decayOffset / distancePerPage).toInt()

        // Clamped to 0..pageCount, as is the page returned by snapDecay.calculateTargetPage.
        val pageAtDecayOffset = (initialPage + pagesFromDecayOffset).coerceIn(0, pagerState.pageCount)
        val afterPage =
            snapDecay.calculateTargetPage(
                initialPage,
                pageAtDecayOffset,
                velocity,
                pagerState.pageSize,
                pagerState.pageSpacing,
            ).coerceIn(0, pagerState.pageCount)
        val pages = (afterPage - initialPage)
        val result = (pages * distancePerPage).absoluteValue
        // One step is removed and the sign follows velocity. Initial 3, after 6, step 300: 900 -
        // 300 = 600, returned as 600 * sign(velocity).
        val resultWithOffset = (result - distancePerPage).coerceAtLeast(0)
        // A zero result returns plain 0, never a signed negative zero.
        return if (resultWithOffset == 0) resultWithOffset.toFloat() else (resultWithOffset * sign(velocity))
    }

    // Nearest item snap at or below 0 and at or above 0 among visiblePagesInfo; an item at exactly
    // 0 sets both.
    private fun calculateSnapBounds(snapPosition: SnapPosition, velocity: Float): Pair<Float, Float> {
        var lowerSnapOffset = Float.NEGATIVE_INFINITY
        var upperSnapOffset = Float.POSITIVE_INFINITY

        getPagerLayoutInfo().visiblePagesInfo.fastForEach {
            val currentItemSnap = calculateItemSnap(
                PagerLayoutInfoKt.getMainAxisViewportSize(getPagerLayoutInfo()),
                getPagerLayoutInfo().beforeContentPadding,
                getPagerLayoutInfo().afterContentPadding,
                getPagerLayoutInfo().pageSize,
                it.offset,
                it.index,
                snapPosition,
                pagerState.pageCount
            )

            // Keep track of snap positions and the range they cover
            if (currentItemSnap <= 0f && currentItemSnap > lowerSnapOffset) {
                lowerSnapOffset = currentItemSnap
            }
            if (currentItemSnap >= 0f && currentItemSnap < upperSnapOffset) {
                upperSnapOffset = currentItemSnap
            }

        }

        // If only one side found a snap, both bounds take that value.
        lowerSnapOffset =
            if (lowerSnapOffset == Float.NEGATIVE_INFINITY) {
                upperSnapOffset
            } else {
                lowerSnapOffset
            }

        // Runs after lower is updated, so with no snaps at all both end as positive infinity.
        upperSnapOffset =
            if (upperSnapOffset == Float.POSITIVE_INFINITY) {
                lowerSnapOffset
            } else {
                upperSnapOffset
            }

        // When canScrollForward is false, a forward fling pins both bounds to 0; otherwise only the
        // upper one.
        if (!pagerState.canScrollForward) {
            if (isFlingForward(pagerState, velocity)) {
                lowerSnapOffset = 0f
                upperSnapOffset = 0f
            } else {
                upperSnapOffset = 0f
            }
        }

        // When canScrollBackward is false the lower bound is 0, and a non-forward fling also pins
        // the upper one.
        if (!pagerState.canScrollBackward) {
            lowerSnapOffset = 0f
            if (!isFlingForward(pagerState, velocity)) {
                upperSnapOffset = 0f
            }
        }

        return lowerSnapOffset to upperSnapOffset
    }

    fun getPagerLayoutInfo(): PagerLayoutInfo = pagerState.layoutInfo
}

/**
 * Returns lowerBoundOffset or upperBoundOffset; 0 only if no PageTarget matches.
 */
internal fun calculateSnapTarget(
    pagerState: PagerState,
    layoutDirection: LayoutDirection,
    snapPositionalThreshold: Float,
    flingVelocity: Float,
    lowerBoundOffset: Float,
    upperBoundOffset: Float,
): Float {
    val isTowardsNextPage = isFlingForward(pagerState, flingVelocity)

    // A horizontal right-to-left layout flips the fling direction.
    val reverseDirection = (pagerState.layoutInfo.orientation != Orientation.Vertical) && (layoutDirection != LayoutDirection.Ltr)

    val forward = if (reverseDirection) !isTowardsNextPage else isTowardsNextPage

    val pageSize = pagerState.layoutInfo.pageSize
    val actualDelta =
        if (pageSize == 0) 0f else currentPageOffsetPx(pagerState) / pageSize
    // Keeps the signed fraction: 2.3 gives about 0.3, -1.6 about -0.6.
    val currentPageOffset = actualDelta - actualDelta.toInt()

    val pageChangeIndex = pagerState.density.targetPageIndex(
        flingVelocity
    )

    return if (pageChangeIndex == PageTarget.CurrentPage) {
        val distanceRequiredToConsume =
            if (Math.abs(currentPageOffset) > snapPositionalThreshold) {
                !forward
            } else if (Math.abs(actualDelta) >= Math.abs(pagerState.positionThresholdFraction)) {
                forward
            } else {
                // Equal distances pick upperBoundOffset because the comparison is strict.
                Math.abs(lowerBoundOffset) < Math.abs(upperBoundOffset)
            }

        if (distanceRequiredToConsume) {
            lowerBoundOffset
        } else {
            upperBoundOffset
        }
    } else if (pageChangeIndex == PageTarget.NextPage) {
        upperBoundOffset
    } else if (pageChangeIndex == PageTarget.PreviousPage) {
        lowerBoundOffset
    } else {
        0f
    }
}

private fun currentPageOffsetPx(pagerState: PagerState): Float =
    if (pagerState.layoutInfo.orientation == Orientation.Horizontal) {
        // upDownDifference packs two Float bit patterns: high 32 bits for horizontal, low 32 for
        // vertical.
        Float.fromBits((pagerState.upDownDifference shr 32).toInt())
    } else {
        Float.fromBits((pagerState.upDownDifference and 0xffffffffL).toInt())
    }

/**
 * Whether the fling moves forward; the result flips when the layout info's reverseLayout flag is
 * set.
 */
private fun isFlingForward(
    pagerState: PagerState,
    velocity: Float
): Boolean {
    // When isNotGestureAction() is true the negated velocity decides; otherwise the page offset
    // does and velocity is unused.
    val adjustedDelta = if (pagerState.isNotGestureAction()) {
        -velocity
    } else {
        currentPageOffsetPx(pagerState)
    }
    val isPositive = adjustedDelta > 0F

    // Same as isPositive == layoutInfo.reverseLayout; a zero delta counts as not positive.
    return isPositive
            && pagerState.layoutInfo.reverseLayout
            || !isPositive
            && !pagerState.layoutInfo.reverseLayout
}
