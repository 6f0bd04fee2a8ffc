package ru.drarerex.stories.ui.training

import android.text.method.LinkMovementMethod

/**
 * Movement method for the slides' subtitles: taps on a link span open it (LinkMovementMethod's link
 * handling). One shared instance, as the framework's own movement methods.
 */
class ClickableMovementMethod private constructor() : LinkMovementMethod() {
    companion object {
        private val shared by lazy { ClickableMovementMethod() }

        @JvmStatic
        fun getInstance(): ClickableMovementMethod = shared
    }
}
