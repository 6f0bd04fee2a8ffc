/*
 * View contract the notifications presenter drives: it receives the loaded list, single
 * read-status changes, fragments to push, the sign-in redirect and error messages.
 */
package com.miletra.gorod.ui.events.notifications

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.NotificationResponse
import ru.drarerex.core_ui.ui.base.BaseView

interface INotificationsFragment : BaseView {

    fun showNotifications(notifications: List<NotificationResponse>)

    fun openIntroduction()

    fun showFragment(fragment: Fragment)

    fun openDealDetails(fragment: Fragment)

    fun updateNotificationStatus(notificationId: Long, readStatus: Boolean)

    fun showError(message: String?)

}
