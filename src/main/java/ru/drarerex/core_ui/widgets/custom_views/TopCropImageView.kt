/*
 * Scales the drawable uniformly by the larger of its two size ratios, without shifting it, so it
 * covers the padded area from the top-left corner and any excess is cut off at the right or
 * bottom.
 */
package ru.drarerex.core_ui.widgets.custom_views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view that scales its image to fill the width and height and keeps the top edge. */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    init {
        // Only in MATRIX mode does the view draw with imageMatrix.
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val d = drawable
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            val viewWidth = (r - l - paddingLeft - paddingRight).toFloat()
            val viewHeight = (b - t - paddingTop - paddingBottom).toFloat()
            // Example: a 300×200 content area and a 100×100 drawable give max(3, 2) = 3, so the
            // image is 300×300 and its bottom 100 pixels are cut.
            val scale = maxOf(viewWidth / d.intrinsicWidth, viewHeight / d.intrinsicHeight)
            imageMatrix = Matrix().apply { setScale(scale, scale) }
        }
        return super.setFrame(l, t, r, b)
    }
}
