/*
 * Gives Moxy the view-state object that records and replays commands for the restaurant card info
 * screen.
 */
package ru.drarerex.le_click.ui.card.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `LeClickCardInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILeClickCardInfoFragment$$State`()
    }
}
