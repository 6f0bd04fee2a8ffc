/*
 * View helpers that animate a bottom margin, style buttons and text, and show the keyboard after a
 * delay posted to the main looper.
 */
package app.ecom.ext

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import modern.payments.ecomandroid.R
import app.payment.api.UiStyleProvider

internal fun animateBottomMargin(
    view: View,
    startValue: Int,
    endValue: Int,
    duration: Long,
    fillAfter: Boolean = true,
    animationListener: Animation.AnimationListener? = null,
) {
    // Each frame sets the margin on a straight line between the two values; for example, 0 to 100
    // at time 0.5 gives 50. Views without margin params stay unchanged.
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.bottomMargin = (startValue + (endValue - startValue) * interpolatedTime).toInt()
                // Reassigning layoutParams makes the new margin take effect in layout.
                view.layoutParams = params
            }
        }
    }
    animation.duration = duration
    animation.fillAfter = fillAfter
    animation.setAnimationListener(animationListener)
    view.startAnimation(animation)
}

// Радиус угла кнопки (8 или 24, иначе 16) в drawable-фон
internal fun MaterialButton.setCornerRadius(cornerRadius: Int?) {
    // A null radius keeps the current background.
    if (cornerRadius != null) {
        setBackgroundResource(
            when (cornerRadius) {
                8 -> R.drawable.ecom_button_shape_8
                24 -> R.drawable.ecom_button_shape_24
                else -> R.drawable.ecom_button_shape_16
            },
        )
    }
}

internal fun TextView.applyFont(fontParams: UiStyleProvider.FontParams?, color: Int? = null) {
    fontParams?.let {
        setTextSize(it.size)
        // lineHeight is applied as the view's minimum height.
        it.lineHeight?.let { height -> minHeight = height.toInt() }
        // The letter spacing is given in percent of the text size (-2.3f is -2.3 %); TextView
        // takes ems.
        letterSpacing = it.letterSpacing / 100
    }
    // A null color leaves the current text color.
    color?.let { setTextColor(it) }
}

internal fun View.postShow(view: View) {
    postShowDelayed(view, 100)
}

internal fun View.postShowDelayed(view: View, delay: Int) {
    // The posted action runs on the main looper after the delay and uses this view's context to
    // focus the given view.
    Handler(Looper.getMainLooper()).postDelayed(
        { context.showKeyboardFor(view) },
        delay.toLong(),
    )
}
