/*
 * Draws a still row of three dots sized to the view, and setDotColor repaints them.
 */
package modern.payments.ecomAndroid.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The payment screens' loader: three dots in a row, drawn in one colour (black until setDotColor).
 */
class EcomDotsLoaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    fun setDotColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The width splits into three cells with a dot centred in each, and the radius is a
        // quarter of the smaller of cell width and height; for example, 300 by 40 gives cells of
        // 100 and a radius of 10.
        val step = width / 3f
        val radius = minOf(step, height.toFloat()) / 4f
        for (i in 0 until 3) canvas.drawCircle(step * i + step / 2, height / 2f, radius, paint)
    }
}
