/*
 * Context extensions for a per-device animation delay and for reading a theme colour attribute.
 */
package ui.util

import android.content.Context
import android.os.Build
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import device.DeviceModelChecker

fun Context.getAnimationDelay(): Int {
    return getDeviceDelay(this)
}

@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int): Int {
    return resolveThemeColor(this, attr)
}

/**
 * Returns 0 when DeviceModelChecker matches this device's model and 2000 otherwise; a null context
 * also gets 2000.
 */
private fun getDeviceDelay(context: Context?): Int {
    if (context != null && DeviceModelChecker.matches(context, Build.MODEL)) {
        return 0
    }
    return 2000
}

@ColorInt
private fun resolveThemeColor(context: Context, @AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attr, typedValue, true)
    // The resolved data is used as a style resource and attr is read from it. getColor falls back
    // to 0, and recycle must follow the read.
    val array = context.obtainStyledAttributes(typedValue.data, intArrayOf(attr))
    val color = array.getColor(0, 0)
    array.recycle()
    return color
}
