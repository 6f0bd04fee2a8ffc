package ru.drarerex.profile.ui.events.notifications

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.NotificationResponse
import ru.drarerex.core.model.network.NotificationsResponse
import ru.drarerex.core.repositories.INotificationsRepository
import ru.drarerex.core.routers.IHomeRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.profile.ui.events.notifications.notif_read.NotificationsReadDialogFragment

class NotificationsPresenter(
    private val notificationsRepository: INotificationsRepository,
    private val analyticsManager: IAnalyticsManager,
    private val homeRouter: IHomeRouter
) : BaseMvpPresenter<INotificationsFragment>() {

    /**
     * Pages accumulate here, and a reload clears them.
     */
    private var items: MutableList<NotificationResponse> = mutableListOf()
    private var hasMore = true
    private var lastElementId: Long? = null

    fun loadData(reload: Boolean = false) {
        // The full-screen loader shows only on first load or reload. Later pages show just the
        // paging indicator.
        if (items.isEmpty() || reload) {
            viewState.showLoadingState(LoadingState.LOADING)
        }

        viewState.updatePagingState(LoadingState.LOADING)

        // A reload starts from the beginning (null). Otherwise lastElementId is sent as the paging
        // cursor.
        notificationsRepository.getNotifications(
            lastElementId = if (reload) null else lastElementId
        ).observeOnMainThread().subscribe(
            { onDataLoaded(it, reload) },
            { handleError(it) }
        ).putIn(disposables)
    }

    private fun onDataLoaded(data: NotificationsResponse, reload: Boolean) {
        viewState.showLoadingState(LoadingState.NONE)
        viewState.updatePagingState(LoadingState.NONE)

        if (reload) items.clear()
        // Null elements add nothing, but a reload still empties the list.
        data.elements?.let { items.addAll(it) }

        // The cursor is taken from the first item. An empty list gives null, so the next request
        // starts over.
        lastElementId = items.firstOrNull()?.id
        // A null hasMore counts as false and stops paging.
        hasMore = data.hasMore == true

        viewState.showData(items, hasMore)
        viewState.updateNotificationMenu(items.any { !it.readed })
    }

    private fun onNotificationUpdate(index: Int) {
        items[index].readed = !items[index].readed

        viewState.showData(items, hasMore)
        viewState.updateNotificationMenu(items.any { !it.readed })
    }

    private fun onAllNotificationsRead() {
        items.forEach { it.readed = true }

        viewState.updateNotificationMenu(items.any { !it.readed })
        viewState.showData(items, hasMore)
    }

    internal fun handleError(error: Throwable) {
        viewState.showLoadingState(LoadingState.ERROR)
        viewState.updatePagingState(LoadingState.ERROR)
        // Only ClientException messages reach the user. Other errors pass null.
        viewState.showError((error as? ClientException)?.message)
    }

    fun envelopeClick(index: Int) {
        // An out-of-range index is ignored, with no analytics and no request.
        val item = items.getOrNull(index) ?: return

        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "mark_read",
            value = item.id.toString(),
            screen = "events"
        )

        // The call toggles the state: a read item is marked unread, and an unread item is marked
        // read. The local flag changes only on success.
        val seq = if (item.readed) notificationsRepository.unreadNotification(item.id) else notificationsRepository.readNotification(item.id)
        seq.observeOnMainThread().subscribe(
            { onNotificationUpdate(index) },
            { }
        ).putIn(disposables)
    }

    fun processNotificationClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "readall",
            screen = "events"
        )
        // Nothing is marked here. Marking all happens when the dialog returns "notification_read"
        // through processDialogResult.
        viewState.showDialog(NotificationsReadDialogFragment.newInstance())
    }

    private fun readNotifications() {
        notificationsRepository.readNotifications()
            .observeOnMainThread()
            .subscribe(
                {
                    onAllNotificationsRead()
                },
                { }
            ).putIn(disposables)
    }

    fun actionClick(index: Int) {
        // The index must be in range, or items[index] throws.
        val notification = items[index]

        analyticsManager.logEvent(
            action = "click",
            category = "block",
            label = "read",
            value = notification.id.toString(),
            screen = "events"
        )

        // Without a link the click is only logged.
        notification.link?.let { link ->
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
        }
    }

    fun processAdLabelClick(position: Int) {
        val creativeId = items[position].ordCreative?.id

        // The ad dialog opens only when the notification has a creative id.
        creativeId?.let {
            val fragment = homeRouter.getAdvertiseDialogFragment(creativeId)
            viewState.showDialog(fragment)
        }
    }

    fun processDialogResult(requestKey: String?, result: Bundle?) {
        // Only "notification_read" triggers an action, and other keys are ignored.
        when (requestKey) {
            "notification_read" -> readNotifications()
        }
    }
}
