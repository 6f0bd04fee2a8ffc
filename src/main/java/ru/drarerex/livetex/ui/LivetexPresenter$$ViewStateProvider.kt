package ru.drarerex.livetex.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state of LivetexPresenter's view (Moxy looks this class up by name).
 */
class `LivetexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILivetexActivity$$State`()
    }
}
