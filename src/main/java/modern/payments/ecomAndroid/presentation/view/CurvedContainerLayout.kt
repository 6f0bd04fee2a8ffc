/*
 * Draws a filled shape behind its ConstraintLayout children, with the top two corners rounded and
 * the bottom corners square. onSizeChanged rebuilds the path for the new width and height. onDraw
 * fills that path with fillPaint, which is white unless setCurvedViewBackground sets another
 * color.
 */
package modern.payments.ecomAndroid.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class CurvedContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val fillPaint = Paint()

    private val clipPath = Path()
    private val roundRectA = RectF()
    private val roundRectB = RectF()

    init {
        // A non-null background, even a transparent one, lets this ViewGroup's onDraw run, and the
        // transparent color leaves only the path visible.
        setBackgroundColor(Color.TRANSPARENT)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        fillPaint.apply {
            style = Paint.Style.FILL
            color = Color.WHITE
            isAntiAlias = true
        }
        setClipChildren(true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(clipPath, fillPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        clipPath.reset()
        // Each corner arc lies in an 80 px square, so its radius is 40. For w = 300, the straight
        // top edge runs from x = 40 to x = 260.
        roundRectA.set(0f, 0f, CORNER_SIZE, CORNER_SIZE)
        clipPath.addArc(roundRectA, 180f, 90f)
        clipPath.lineTo(w - CORNER_INSET, 0f)

        roundRectB.set(w - CORNER_SIZE, 0f, w.toFloat(), CORNER_SIZE)
        clipPath.addArc(roundRectB, 270f, 90f)
        clipPath.lineTo(w.toFloat(), h.toFloat())
        clipPath.lineTo(0f, h.toFloat())
        clipPath.lineTo(0f, CORNER_INSET)
        clipPath.close()
    }

    fun setCurvedViewBackground(color: Int) {
        this.fillPaint.setColor(color)
    }

    private companion object {
        const val CORNER_INSET = 40f
        const val CORNER_SIZE = 80f
    }

}
