/*
 * Calls the host sends down to a story page: next, previous and pause state.
 */
package ru.drarerex.stories.ui

import androidx.fragment.app.Fragment

internal interface IStoriesSubscreen {
    fun onNavigateNext()
    fun onNavigatePrevious()
    fun onPauseStateChange(isPaused: Boolean)

    /**
     * Null when the fragment is detached or its activity doesn't implement it.
     */
    val Fragment.storiesNewNavigation: IStoriesNavigation?
        get() = activity as? IStoriesNavigation
}
