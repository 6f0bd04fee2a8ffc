/*
 * Arranges visible children left to right in rows and starts a new row when the next child would
 * overflow the width inside the padding. onMeasure measures each child and runs the same wrapping
 * to size the view. onLayout repeats that wrapping with the measured sizes to place the children,
 * so the two loops must keep the same wrap rule. Rows are top-aligned and separated by
 * verticalSpacing, and children in a row are separated by horizontalSpacing. GONE children take no
 * space.
 */
package ru.drarerex.core_ui.widgets.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import ru.drarerex.core_ui.R
import kotlin.math.max
import kotlin.math.min

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Gap in pixels between neighbouring children in a row, read from flowHorizontalSpacing; 0
     * when unset.
     */
    var horizontalSpacing: Int = 0
    /**
     * Gap in pixels between rows, read from flowVerticalSpacing; 0 when unset.
     */
    var verticalSpacing: Int = 0

    init {
        // Without XML attributes both spacings stay 0.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.FlowLayout,
                0,
                0
            )
            horizontalSpacing = attributes.getDimensionPixelSize(
                R.styleable.FlowLayout_flowHorizontalSpacing,
                0
            )
            verticalSpacing = attributes.getDimensionPixelSize(
                R.styleable.FlowLayout_flowVerticalSpacing,
                0
            )
            attributes.recycle()
        }
    }

    /**
     * Only MarginLayoutParams are accepted; other params are converted through
     * generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val totalWidth = r - l
        // Height of the tallest child placed so far in the current row; it is added to y when the
        // next row starts.
        var sitterHeight = 0

        val actualWidth = totalWidth - paddingLeft - paddingRight

        var x = paddingLeft
        var y = paddingTop

        // Example with paddingLeft 0, 100 px inside the padding, spacing 8 and three 40 px
        // children: the first child goes at x 0 and the second at 48, leaving x at 96, so the
        // third wraps because 96 + 40 > 100.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }

            val childMeasuredWidth = child.measuredWidth
            val childMeasuredHeight = child.measuredHeight

            // Wrap to the next row when the child does not fit into the remaining width
            if (x > paddingLeft && x + childMeasuredWidth > actualWidth + paddingLeft) {
                x = paddingLeft
                y += sitterHeight + verticalSpacing
                sitterHeight = 0
            }

            // A child that starts a row is placed even when it is wider than the row, because
            // wrapping requires x to be past paddingLeft.
            child.layout(
                x,
                y,
                x + childMeasuredWidth,
                y + childMeasuredHeight
            )
            // x keeps the trailing spacing, so the next fit check includes it, which matches the
            // spacing term in onMeasure.
            x += childMeasuredWidth + horizontalSpacing
            sitterHeight = max(sitterHeight, childMeasuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val totalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val totalMode = MeasureSpec.getMode(widthMeasureSpec)
        // With an UNSPECIFIED width no row ever wraps, so all children form a single row.
        val actualWidth = if (totalMode == MeasureSpec.UNSPECIFIED) {
            Integer.MAX_VALUE
        } else {
            totalWidth - paddingLeft - paddingRight
        }

        var currentMaxWidth = 0
        var currentLineWidth = 0
        var currentLineHeight = 0
        var totalHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }

            // measureChild gives each child this view's specs minus its padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            val childMeasuredWidth = child.measuredWidth
            val childMeasuredHeight = child.measuredHeight

            var additionalWidth = childMeasuredWidth

            // This is the same wrap test as in onLayout, and the first child of a row never wraps.
            // Example: line width 88, spacing 8, child 40 and limit 100 give 136 > 100, so 88
            // becomes a candidate max width and the child starts a new line.
            if (currentLineWidth > 0 && currentLineWidth + horizontalSpacing + childMeasuredWidth > actualWidth) {
                currentMaxWidth = max(currentMaxWidth, currentLineWidth)
                currentLineWidth = childMeasuredWidth
                // Each completed row adds its height plus verticalSpacing. The last row is added
                // after the loop, without spacing.
                totalHeight += currentLineHeight + verticalSpacing
                currentLineHeight = childMeasuredHeight
            } else {
                if (currentLineWidth != 0) {
                    additionalWidth += horizontalSpacing
                }
                currentLineWidth += additionalWidth
                currentLineHeight = max(currentLineHeight, childMeasuredHeight)
            }
        }

        currentMaxWidth = max(currentMaxWidth, currentLineWidth)
        totalHeight += currentLineHeight

        // Width follows the spec mode. Height ignores heightMeasureSpec and is always the content
        // height plus vertical padding.
        val finalWidth = when (totalMode) {
            MeasureSpec.EXACTLY -> totalWidth
            MeasureSpec.AT_MOST -> min(totalWidth, currentMaxWidth + paddingLeft + paddingRight)
            else -> currentMaxWidth + paddingLeft + paddingRight
        }

        setMeasuredDimension(finalWidth, totalHeight + paddingTop + paddingBottom)
    }
}
