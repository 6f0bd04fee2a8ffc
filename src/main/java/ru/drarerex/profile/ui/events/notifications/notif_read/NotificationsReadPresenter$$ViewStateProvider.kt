/*
 * Supplies Moxy with a new INotificationsReadDialogFragment$$State as the view state for
 * NotificationsReadPresenter.
 */
package ru.drarerex.profile.ui.events.notifications.notif_read

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsReadPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `INotificationsReadDialogFragment$$State`()
    }

}
