/*
 * Callback contract through which web chat child screens hand navigation actions upward.
 */
package ru.drarerex.web_chat.ui

import ru.drarerex.web_chat.model.WebChatNavigationAction

interface IWebChatNavigation {
    fun onNavigationAction(action: WebChatNavigationAction)
}
