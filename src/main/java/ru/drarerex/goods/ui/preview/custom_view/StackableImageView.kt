/*
 * Draws an image on a white rounded card that is tilted and shifted by random amounts picked once
 * per instance. The offsets are chosen at construction, the view size is captured in onLayout, and
 * onDraw applies both before it paints the card and then the image.
 */
package ru.drarerex.goods.ui.preview.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import java.util.Random
import ru.drarerex.goods.R

class StackableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val paint = Paint()
    private val rect = Rect()
    private val rectF = RectF()

    private var rotate: Float = 0f
    private var verticalTranslate: Float = 0f
    private var horizontalTranslate: Float = 0f

    private var mHeight: Int = 0
    private var mWidth: Int = 0

    init {
        initRotate()
    }

    private fun initRotate() {
        // Each factor (nextFloat() - 0.5) lies in [-0.5, 0.5), so the tilt stays within ±7.5
        // degrees and each offset within ±10 pixels; for example, 0.8 gives 0.3 * 15 = 4.5
        // degrees.
        rotate = ((Random().nextFloat() - 0.5f) * DEGREES)
        verticalTranslate = ((Random().nextFloat() - 0.5f) * 20)
        horizontalTranslate = ((Random().nextFloat() - 0.5f) * 20)
    }

    override fun onDraw(canvas: Canvas) {
        // Rotates about the centre recorded in onLayout; before the first layout both sizes are 0,
        // so the pivot is the top-left corner.
        canvas.rotate(rotate, mWidth / 2f, mHeight / 2f)
        canvas.translate(verticalTranslate, horizontalTranslate)
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(context, R.color.white_ffffff)
        rect.set(
            paddingLeft,
            paddingTop,
            mWidth - paddingRight,
            mHeight - paddingBottom,
        )
        rectF.set(rect)

        canvas.drawRoundRect(
            rectF,
            context.resources.getDimension(R.dimen.size_10),
            context.resources.getDimension(R.dimen.size_10),
            paint
        )

        // Runs after the card is drawn, so the image is painted on top of it with the same
        // rotation and shift.
        super.onDraw(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.onLayout(changed, left, top, right, bottom)

        mHeight = bottom - top
        mWidth = right - left
    }

    companion object {
        const val DEGREES: Int = 15
    }
}
