package ru.drarerex.core_ui.widgets.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil

/**
 * Five stars in a row, filled up to rating. A touch sets the rating to the touched star (1 to 5)
 * and reports it with fromUser = true; setting rating from code reports fromUser = false.
 */
class SimpleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    fun interface OnRatingBarChangeListener {
        fun onRatingChanged(ratingBar: SimpleRatingBar, rating: Float, fromUser: Boolean)
    }

    var numberOfStars: Int = 5
    private var ratingValue = 0f
    @set:JvmName("setRatingValue")
    var rating: Float
        get() = ratingValue
        set(value) = changeRating(value, false)

    fun setRating(value: Float) {
        rating = value
    }

    private var listener: OnRatingBarChangeListener? = null
    private val filled = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFFDD00") }
    private val empty = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE2E5EB") }

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP) {
            val star = ceil(event.x / width * numberOfStars).coerceIn(1f, numberOfStars.toFloat())
            changeRating(star, true)
        }
        return true
    }

    // wrap_content is a row of stars of 32dp each; View's own measure made it 0 high in a vertical list or scroll view.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val star = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(star * numberOfStars, widthMeasureSpec), resolveSize(star, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val step = width.toFloat() / numberOfStars
        val radius = minOf(step, height.toFloat()) / 2 * 0.8f
        for (i in 0 until numberOfStars) {
            canvas.drawCircle(step * i + step / 2, height / 2f, radius, if (i < rating) filled else empty)
        }
    }

    private fun changeRating(value: Float, fromUser: Boolean) {
        val newRating = value.coerceIn(0f, numberOfStars.toFloat())
        val changed = newRating != ratingValue
        ratingValue = newRating
        invalidate()
        if (changed || fromUser) listener?.onRatingChanged(this, newRating, fromUser)
    }
}
