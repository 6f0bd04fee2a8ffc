package ru.drarerex.core_ui.utils

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.core.graphics.drawable.DrawableCompat

/** Paints the drawable in the given colour: the fill of a shape or colour, a tint otherwise. */
fun Drawable.overrideColor(color: Int) {
    when (this) {
        is GradientDrawable -> (mutate() as GradientDrawable).setColor(color)
        is ShapeDrawable -> paint.color = color
        is ColorDrawable -> this.color = color
        else -> DrawableCompat.setTint(mutate(), color)
    }
}
