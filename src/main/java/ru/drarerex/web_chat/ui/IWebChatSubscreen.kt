/*
 * Optional hooks for child screens hosted inside the web chat container.
 */
package ru.drarerex.web_chat.ui

import androidx.fragment.app.Fragment

interface IWebChatSubscreen {
    fun onStackCleared() {}

    /**
     * This is null when there is no parent fragment or the parent does not implement
     * IWebChatNavigation.
     */
    val Fragment.webChatNavigation: IWebChatNavigation?
        get() = (parentFragment as? IWebChatNavigation)
}
