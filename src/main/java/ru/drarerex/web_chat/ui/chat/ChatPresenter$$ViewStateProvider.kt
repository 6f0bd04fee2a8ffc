package ru.drarerex.web_chat.ui.chat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state of ChatPresenter's view (Moxy looks this class up by name).
 */
internal class `ChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IChatFragment$$State`()
    }
}
