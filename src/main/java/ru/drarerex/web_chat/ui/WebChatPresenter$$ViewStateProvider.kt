package ru.drarerex.web_chat.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state of WebChatPresenter's view (Moxy looks this class up by name).
 */
class `WebChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IWebChatFragment$$State`()
    }
}
