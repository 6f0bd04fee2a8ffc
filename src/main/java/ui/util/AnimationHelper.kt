/*
 * Starts a drawable only when it is an AnimatedVectorDrawable; any other drawable is left
 * untouched.
 */
package ui.util

import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable

object AnimationHelper {
    fun startAnimatedDrawable(icon: Drawable) {
        if (icon is AnimatedVectorDrawable) {
            icon.start()
        }
    }
}
