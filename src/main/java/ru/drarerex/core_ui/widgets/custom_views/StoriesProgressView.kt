/*
 * Draws a row of count rounded segments for story-style progress. Segments before position use
 * foregroundPaint, the rest use backgroundPaint, and a growing foreground line covers the segment
 * at position. A ValueAnimator moves animationProgress from its current value to 1 over the
 * remaining part of duration, recomputing progressLine and invalidating on each frame. Changing
 * position resets progress to 0 and restarts the animation. Pausing cancels the animator but keeps
 * the progress, so resuming continues from there. isPaused starts true, so nothing animates until
 * it is set false.
 */
package ru.drarerex.core_ui.widgets.custom_views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.utils.AnimationUtils
import kotlin.properties.Delegates.observable

class StoriesProgressView : View {

    private val verticalPadding = resources.getDimension(R.dimen.size_1)
    private val lineHeight = resources.getDimension(R.dimen.size_2)
    private val gap = resources.getDimension(R.dimen.size_12)

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.white_50)
        strokeWidth = lineHeight
    }

    private val foregroundPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
        strokeWidth = lineHeight
    }

    /**
     * Segments with an index below position go to foregroundLines and the others to
     * backgroundLines. calculateLines rebuilds both lists.
     */
    private val backgroundLines = mutableListOf<Pair<PointF, PointF>>()
    private val foregroundLines = mutableListOf<Pair<PointF, PointF>>()
    /**
     * The part of the current segment covered so far, drawn on top of that segment's background
     * line.
     */
    private var progressLine: Pair<PointF, PointF>? = null

    /**
     * Only a real change reruns this. Geometry is rebuilt first so the newly completed segments
     * show, and then the animation restarts from 0.
     */
    var position by observable(0) { _, old, new ->
        if (old != new) {
            calculateLines(width, height)
            stopAnimation()
            animationProgress = 0f
            calculateProgressLine(width, height)
            invalidate()
            startAnimation()
        }
    }

    private fun calculateProgressLine(w: Int, h: Int) {
        val gap: Float = gap

        val lineWidth = w

        val count = count

        val lineHeight = lineHeight

        // Same segment formula as calculateLines. Example: width 300, count 3, gap 12 and
        // lineHeight 2 give size (300 − 24 − 6) / 3 = 90.
        val size = (lineWidth - (count - 1) * gap - count * lineHeight) / count
        val y = h / 2f

        var i = position

        // The half lineHeight offset leaves room for the round cap, which extends lineHeight / 2
        // past each end. In the example, i = 1 gives startX 90 + 12 + 3 = 105, and segment 0 ends
        // at 91, so the visible gap between caps is 12.
        val startX = i * size + i * gap + (i + 0.5f) * lineHeight

        progressLine = Pair(PointF(startX, y), PointF(startX + size * animationProgress, y))
    }

    /**
     * Changing count rebuilds the geometry but leaves the animation running.
     */
    var count by observable(0) { _, old, new ->
        if (old != new) {
            calculateLines(width, height)
            calculateProgressLine(width, height)
            invalidate()
        }
    }

    /**
     * In milliseconds. A change restarts the animator from the current progress with the new
     * remaining time.
     */
    var duration by observable(5000) { _, old, new ->
        if (old != new) {
            stopAnimation()
            startAnimation()
        }
    }
    private var animationProgress = 0f
    var isPaused by observable(true) { _, old, new ->
        if (old != new) {
            if (new) {
                stopAnimation()
            } else {
                startAnimation()
            }
        }
    }
    private var animator: ValueAnimator? = null
    var onAnimationEnd: (() -> Unit)? = null

    private fun draw(line: Pair<PointF, PointF>, canvas: Canvas?, paint: Paint) {
        canvas?.drawLine(line.first.x, line.first.y, line.second.x, line.second.y, paint)
    }

    private fun startAnimation() {
        // Returns early while an animator is set, including a finished one. It stays set until
        // stopAnimation clears it, as the position setter does.
        if (animator != null) {
            return
        }
        if (isPaused) {
            return
        }
        if (animationProgress >= 1f) {
            return
        }
        // Restore the default animator duration scale when the global one differs
        if (AnimationUtils.animatorGlobalScale(context) != 1f) {
            AnimationUtils.setDurationScaleByDefault()
        }
        val animator = ValueAnimator.ofFloat(animationProgress, 1f)
        this.animator = animator
        // Only the remaining fraction is timed: duration 5000 at progress 0.4 runs 3000 ms from
        // 0.4 to 1.
        animator?.duration = (duration * (1 - animationProgress)).toLong()
        animator?.interpolator = LinearInterpolator()
        animator?.addUpdateListener { animation ->
            animationProgress = animation.animatedValue as Float
            calculateProgressLine(width, height)
            invalidate()
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Animator.cancel also calls onAnimationEnd, so the end-value check stops pauses
                // and position changes from reporting a finished segment. A zero duration never
                // reports.
                if (duration != 0 && (animation as ValueAnimator).animatedValue as Float >= 1f) {
                    onAnimationEnd?.invoke()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.start()
    }

    private fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    private fun calculateLines(w: Int, h: Int) {
        val lineWidth = w

        val gap: Float = gap

        val count = count

        val lineHeight = lineHeight

        // Length of each segment after removing the gaps and one cap width per segment. Before
        // layout, width and height are 0, and onSizeChanged recomputes with the real size.
        val size = (lineWidth - gap * (count - 1) - lineHeight * count) / count
        val y = h / 2f

        backgroundLines.clear()
        foregroundLines.clear()

        for (i in 0 until count) {
            val startX = i * size + i * gap + (i + 0.5f) * lineHeight
            val endX = size + startX

            val line = Pair(PointF(startX, y), PointF(endX, y))

            if (i >= position) {
                backgroundLines.add(line)
            } else {
                foregroundLines.add(line)
            }
        }
    }

    /**
     * Completed and progress lines are drawn after the background lines so that they cover them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        backgroundLines.forEach {
            draw(it, canvas, backgroundPaint)
        }
        foregroundLines.forEach {
            draw(it, canvas, foregroundPaint)
        }
        progressLine?.let {
            draw(it, canvas, foregroundPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Height is fixed at the line thickness plus verticalPadding above and below, truncated to
        // Int. The height spec is ignored, and the width takes the spec's size.
        val height = (lineHeight + verticalPadding * 2).toInt()

        setMeasuredDimension(
            widthSize,
            height
        )
    }

    /**
     * Segment sizes depend on the width, so the geometry is recomputed on every size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateLines(w, h)
        calculateProgressLine(w, h)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle)
}
