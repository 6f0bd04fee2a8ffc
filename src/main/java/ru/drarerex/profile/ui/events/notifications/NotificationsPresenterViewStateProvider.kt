/*
 * Gives Moxy a fresh INotificationsFragment$$State, which stores commands for the notifications
 * view and replays them on reattach.
 */
package ru.drarerex.profile.ui.events.notifications

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `INotificationsFragment$$State`()
    }
}
