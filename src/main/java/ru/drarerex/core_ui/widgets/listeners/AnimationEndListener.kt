package ru.drarerex.core_ui.widgets.listeners

import android.view.animation.Animation

/** An Animation.AnimationListener that only reports the end of the animation. */
class AnimationEndListener(private val onEnd: () -> Unit) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) = onEnd()

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
