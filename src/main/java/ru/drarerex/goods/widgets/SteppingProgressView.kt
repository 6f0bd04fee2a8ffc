/*
 * Draws a horizontal progress track with evenly spaced round step markers over a white strip. All
 * geometry is computed in onSizeChanged, both on layout and whenever progress is set, and kept in
 * fields that onDraw only reads. onMeasure fixes the height to the marker diameter so the markers
 * fit. Progress counts in steps: with stepsCount 2 there are three markers, and progress 1
 * activates the first two.
 */
package ru.drarerex.goods.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.min
import ru.drarerex.core_ui.R

class SteppingProgressView : View {

    /**
     * Drawing order is white strip, grey track, purple filled part, then per marker a white
     * size_14 dot under a size_6 grey or purple dot; ROUND caps make drawPoint draw circles.
     */
    private val backgroundPaint = Paint().apply {
        strokeCap = Paint.Cap.SQUARE
        color = Color.WHITE
        strokeWidth = resources.getDimension(R.dimen.size_4)
    }
    private val lineBackgroundPaint = Paint().apply {
        strokeCap = Paint.Cap.SQUARE
        color = ContextCompat.getColor(context, R.color.grey_f6f6fa)
        strokeWidth = resources.getDimension(R.dimen.size_4)
    }
    private val lineForegroundPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.purple_5725BF)
        strokeWidth = resources.getDimension(R.dimen.size_4)
    }
    private val stepBackgroundPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
        strokeWidth = resources.getDimension(R.dimen.size_14)
    }
    private val stepInactiveForegroundPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.grey_f6f6fa)
        strokeWidth = resources.getDimension(R.dimen.size_6)
    }
    private val stepActiveForegroundPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.purple_5725BF)
        strokeWidth = resources.getDimension(R.dimen.size_6)
    }

    /**
     * Recomputes and redraws. The foreground end and the active markers are computed in
     * onSizeChanged from the current progress value.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            // Reuses onSizeChanged with the current size to rebuild the line end and marker
            // states. Before layout, width and height are 0, so the geometry stays degenerate
            // until the real onSizeChanged runs with the stored progress.
            onSizeChanged(width, height, width, height)
            invalidate()
        }

    private var backgroundRect = RectF()
    private var lineStartPoint = PointF()
    private var lineBackgroundEndPoint = PointF()
    /**
     * Null when progress is 0 or less, so no filled segment is drawn.
     */
    private var lineForegroundEndPoint: PointF? = null
    private val stepsCount = 2
    /**
     * Maps each marker centre to its active flag. mutableMapOf keeps insertion order, so markers
     * draw left to right, and PointF compares by value.
     */
    private var steps = mutableMapOf<PointF, Boolean>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRect(backgroundRect, backgroundPaint)

        canvas.drawLine(
            lineStartPoint.x,
            lineStartPoint.y,
            lineBackgroundEndPoint.x,
            lineBackgroundEndPoint.y,
            lineBackgroundPaint
        )

        lineForegroundEndPoint?.let {
            canvas.drawLine(
                lineStartPoint.x,
                lineStartPoint.y,
                it.x,
                it.y,
                lineForegroundPaint
            )
        }

        for (step in steps) {
            canvas.drawPoint(step.key.x, step.key.y, stepBackgroundPaint)

            if (step.value) {
                canvas.drawPoint(step.key.x, step.key.y, stepActiveForegroundPaint)
            } else {
                canvas.drawPoint(step.key.x, step.key.y, stepInactiveForegroundPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Width is the spec size whatever its mode; height is the white marker diameter, so lineY
        // is the vertical centre of the markers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), stepBackgroundPaint.strokeWidth.toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val top = 0f
        val left = 0f
        val bottom = h.toFloat()
        val right = w.toFloat()
        val lineY = bottom / 2
        // The track is inset by half the marker diameter at both ends so the outer markers are not
        // clipped.
        val lineEndX = right - stepBackgroundPaint.strokeWidth / 2

        backgroundRect = RectF(left, top, right, bottom)

        lineStartPoint = PointF(left + stepBackgroundPaint.strokeWidth / 2, lineY)
        lineBackgroundEndPoint = PointF(lineEndX, lineY)

        lineForegroundEndPoint = if (progress > 0) {
            // With w 300 and a marker diameter of 14: progress 1 gives 300 * 1 / 2 = 150; progress
            // 2 gives 300, capped at lineEndX 293.
            val progressWidth = right * progress
            val progressSectionWidth = progressWidth / stepsCount
            PointF(min(progressSectionWidth, lineEndX), lineY)
        } else {
            null
        }

        // One step point per section boundary, active once progress has reached it
        val strokeLength = right - stepBackgroundPaint.strokeWidth
        val strokeSectionLength = strokeLength / stepsCount
        steps.clear()
        // With the same numbers, markers sit at x 7, 150 and 293 (section 286 / 2 = 143). Marker i
        // is active when progress >= i, so marker 0 is active even at progress 0.
        for (i in 0..stepsCount) {
            val stepPoint =
                PointF(
                    stepBackgroundPaint.strokeWidth / 2 + i * strokeSectionLength,
                    lineY
                )
            steps[stepPoint] = progress >= i
        }
    }
}
