/*
 * getSize reserves the measured text width plus padding on each side. draw fills a rounded
 * rectangle of that width from the line's top to its bottom, draws the text on the baseline inset
 * by padding, and then puts the paint's colour back.
 */
package ru.drarerex.core_ui.widgets.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/** Draws its text in textColor on a rounded rectangle of backgroundColor, padded left and right. */
class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val padding: Int,
    private val cornerRadius: Float,
) : ReplacementSpan() {

    /**
     * The sum is truncated: 40.6 pixels of text with padding 8 reserve 56.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * padding).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val width = paint.measureText(text, start, end) + 2 * padding
        val oldColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), cornerRadius, cornerRadius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        paint.color = oldColor
    }
}
