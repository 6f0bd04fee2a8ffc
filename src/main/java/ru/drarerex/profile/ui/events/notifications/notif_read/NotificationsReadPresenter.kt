/*
 * Sends analytics for the read-all confirmation sheet: one event when it opens and one on
 * confirmation, after which the view is told to process the result.
 */
package ru.drarerex.profile.ui.events.notifications.notif_read

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class NotificationsReadPresenter(
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<INotificationsReadDialogFragment>() {

    fun log() {
        analyticsManager.logEvent(
            "open",
            "modal",
            "modal_readall"
        )
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click",
            "button",
            "readall_confirm",
            screen = "modal_readall"
        )
        // Logging comes first, so the click event is sent before the view dismisses.
        viewState.processResult()
    }

}
