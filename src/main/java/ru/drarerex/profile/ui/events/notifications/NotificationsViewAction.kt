/*
 * User inputs the notifications screen can send: retry, taps on an action, ad or envelope (each
 * carrying the tapped notification), marking notifications read, loading more and refreshing.
 */
package ru.drarerex.profile.ui.events.notifications

import ru.drarerex.core.model.network.NotificationResponse

sealed class NotificationsViewAction {

    data object OnRetryClick : NotificationsViewAction()

    data class OnActionClick(val item: NotificationResponse) : NotificationsViewAction()

    data class OnAdClick(val item: NotificationResponse) : NotificationsViewAction()

    data class OnEnvelopClick(val item: NotificationResponse) : NotificationsViewAction()

    data object OnNotificationsReadClick : NotificationsViewAction()

    data object OnLoadMoreEvent : NotificationsViewAction()

    data object OnRefreshEvent : NotificationsViewAction()
}
