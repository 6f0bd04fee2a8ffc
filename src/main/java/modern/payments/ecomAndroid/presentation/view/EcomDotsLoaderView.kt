package modern.payments.ecomAndroid.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import modern.payments.ecomandroid.R

/**
 * The loading screens' three dots, drawn side by side in one colour (ecom_loader_* attributes,
 * setDotColor from the colour preferences).
 */
class EcomDotsLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius: Float
    private val distance: Float

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.EcomDotsLoaderView, defStyleAttr, 0)
        radius = a.getDimension(R.styleable.EcomDotsLoaderView_ecom_loader_dots_radius, 4 * density)
        distance = a.getDimension(R.styleable.EcomDotsLoaderView_ecom_loader_dots_dist, 6 * density)
        paint.color = a.getColor(R.styleable.EcomDotsLoaderView_ecom_loader_first_dot_color, Color.GRAY)
        a.recycle()
    }

    fun setDotColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (6 * radius + 2 * distance).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = 2 * radius + distance
        val start = (width - (6 * radius + 2 * distance)) / 2 + radius
        for (i in 0..2) canvas.drawCircle(start + i * step, height / 2f, radius, paint)
    }
}
