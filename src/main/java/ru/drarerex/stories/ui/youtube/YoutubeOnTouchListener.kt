package ru.drarerex.stories.ui.youtube

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import ru.drarerex.stories.ui.IStoriesSubscreen
import ru.drarerex.stories.ui.training.getTouchListener

/**
 * The video slide's overlay: holding pauses, a quick tap on the right or left half opens the next or
 * previous slide (the slides' rule in getTouchListener, with the touch slop of the touched view).
 */
internal class YoutubeOnTouchListener(private val subscreen: IStoriesSubscreen) : View.OnTouchListener {
    private var delegate: View.OnTouchListener? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val listener = delegate ?: getTouchListener(
            ViewConfiguration.get(view.context).scaledTouchSlop,
            subscreen::onPauseStateChange,
            subscreen::onNavigateNext,
            subscreen::onNavigatePrevious,
        ).also { delegate = it }
        return listener.onTouch(view, event)
    }
}
