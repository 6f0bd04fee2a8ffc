/*
 * Builds ObjectAnimators for alpha fades and vertical moves, combines two into one parallel
 * AnimatorSet, reads the system animator duration scale and tries to reset it to 1 through
 * reflection. Callers get unstarted animators and must start them themselves.
 */
package ru.drarerex.core_ui.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.provider.Settings
import android.view.View
import java.lang.reflect.Method

object AnimationUtils {

    /**
     * Returns the system default of 1 when the setting is absent. A scale of 0 means animations are turned off.
     */
    fun animatorGlobalScale(context: Context): Float {
        return Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    }

    fun getFromAlpha(view: View, duration: Long): ObjectAnimator {
        // Fades in from the view's current alpha to fully opaque, so a partly visible view does
        // not jump to 0 first.
        return ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 1f).apply { setDuration(duration) }
    }

    fun getToAlpha(view: View, duration: Long): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).apply { setDuration(duration) }
    }

    fun getTranslationY(view: View, toY: Float, duration: Long): ObjectAnimator {
        // Starts from the view's current y, so the move continues from where the view is now.
        return getTranslationY(view, view.y, toY, duration)
    }

    fun playSameTime(animator1: Animator, animator2: Animator): AnimatorSet {
        // The set has no duration of its own, so each animator keeps its own duration.
        return AnimatorSet().apply { play(animator1).with(animator2) }
    }

    fun setDurationScaleByDefault() {
        runCatching {
            // Looks up the static ValueAnimator.setDurationScale(float) by reflection and invokes
            // it with no receiver; any failure is discarded by runCatching and the scale stays
            // unchanged.
            val method: Method = ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType)
            method.invoke(null, 1f)
        }
    }

    private fun getTranslationY(view: View, fromY: Float, toY: Float, duration: Long): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.Y, fromY, toY).apply {
            setDuration(duration)
            // This runs while the animator is built, not when it starts, so the view is moved to
            // fromY immediately; from the public overload fromY equals view.y, so nothing moves.
            view.apply { y = fromY }
        }
    }
}
