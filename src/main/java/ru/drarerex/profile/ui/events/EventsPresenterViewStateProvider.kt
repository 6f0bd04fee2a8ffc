/*
 * Gives Moxy a fresh IEventsFragment$$State, which stores commands for the events view and replays
 * them to reattached views.
 */
package ru.drarerex.profile.ui.events

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IEventsFragment$$State`()
    }
}
