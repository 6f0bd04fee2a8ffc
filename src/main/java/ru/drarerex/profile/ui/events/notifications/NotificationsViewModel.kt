/*
 * Backs the notifications list as an Orbit container. Screen actions become intents that load
 * pages, change read state, log analytics events and post navigation side effects. Creating the
 * container runs the first full load. loadData serves start-up, retry, pull-to-refresh and paging
 * alike. updateItems recomputes the unread flag whenever items change. Two plain fields, hasMore
 * and loading, gate load-more before any intent is queued.
 */
package ru.drarerex.profile.ui.events.notifications

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.NotificationResponse
import ru.drarerex.core.repositories.INotificationsRepository

/**
 * Written from its callers (NotificationsScreen, profileModule) and the rules of NotificationsPresenter:
 * pages are appended, the cursor is the first item's id, a null hasMore stops paging, the envelope
 * toggles read/unread and changes the item only on success.
 */
class NotificationsViewModel(
    private val repository: INotificationsRepository,
    private val analyticsManager: IAnalyticsManager,
) : ViewModel(), ContainerHost<NotificationsScreenState, NotificationsSideEffect> {

    /**
     * Starts true so the first load-more is allowed; each successful load overwrites it.
     */
    private var hasMore = true
    /**
     * Cleared on success and on failure alike, so a failed page does not block later load-more
     * events.
     */
    private var loading = false

    override val container =
        container<NotificationsScreenState, NotificationsSideEffect>(NotificationsScreenState(ScreenState.Loading())) {
            // Start-up intent: a full reload while the state shows Loading.
            loadData(reload = true)
        }

    fun process(action: NotificationsViewAction) {
        when (action) {
            is NotificationsViewAction.OnRetryClick -> intent {
                // Retry replaces the screen with the loading state.
                reduce { state.copy(screenState = ScreenState.Loading()) }
                loadData(reload = true)
            }
            is NotificationsViewAction.OnRefreshEvent -> intent {
                // Refresh keeps the current list on screen and only raises the refresh indicator.
                reduce { state.copy(isRefreshing = true) }
                loadData(reload = true)
            }
            is NotificationsViewAction.OnLoadMoreEvent -> if (hasMore && !loading) loadData(reload = false)
            is NotificationsViewAction.OnActionClick -> processActionClick(action.item)
            is NotificationsViewAction.OnEnvelopClick -> processEnvelopClick(action.item)
            is NotificationsViewAction.OnAdClick -> intent {
                // An ad without a creative id does nothing.
                action.item.ordCreative?.id?.let {
                    postSideEffect(NotificationsSideEffect.OnNavigationAction(MainNavigationAction.OpenAdvertisingDialog(it)))
                }
            }
            is NotificationsViewAction.OnNotificationsReadClick -> processReadAll()
        }
    }

    private fun loadData(reload: Boolean) = intent {
        loading = true
        try {
            // reload sends a null cursor. Otherwise, with items [id 42, id 41], the request passes
            // 42.
            val data = repository.getNotifications(lastElementId = if (reload) null else state.items.firstOrNull()?.id).await()
            // Example: 20 shown items plus a page of 10 gives 30 in order, while a reload keeps
            // only the 10. Null elements count as an empty page.
            val items = (if (reload) emptyList() else state.items) + data.elements.orEmpty()
            // Comparing with true turns both false and null into false, which stops further
            // load-more.
            hasMore = data.hasMore == true
            loading = false
            // The unread flag is computed over the whole combined list, not only the new page.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    items = items,
                    hasUnreadNotification = items.any { !it.readed },
                    isRefreshing = false
                )
            }
        } catch (e: Throwable) {
            loading = false
            // Only a ClientException supplies the error title; any other failure leaves it null.
            // The refresh indicator is also reset.
            reduce { state.copy(screenState = ScreenState.Error(title = (e as? ClientException)?.message), isRefreshing = false) }
        }
    }

    private fun processActionClick(item: NotificationResponse) = intent {
        // Logged on every click; a side effect follows only when the item has a link.
        analyticsManager.logEvent("click", "block", "read", item.id.toString(), "events")
        item.link?.let { postSideEffect(NotificationsSideEffect.OnNavigationAction(MainNavigationAction.OpenByLink(it))) }
    }

    private fun processEnvelopClick(item: NotificationResponse) = intent {
        // The event is logged before the request, so a failed toggle is still counted.
        analyticsManager.logEvent("click", "button", "mark_read", item.id.toString(), "events")
        try {
            (if (item.readed) repository.unreadNotification(item.id) else repository.readNotification(item.id)).await()
            // Flips the copy currently held in state for every item with that id, rather than
            // reusing the clicked snapshot.
            updateItems(state.items.map { if (it.id == item.id) it.copy(readed = !it.readed) else it })
        } catch (e: Throwable) {
            // the item keeps its state
        }
    }

    private fun processReadAll() = intent {
        analyticsManager.logEvent("click", "button", "readall", screen = "events")
        try {
            repository.readNotifications().await()
            // Every item becomes read, so hasUnreadNotification ends up false.
            updateItems(state.items.map { it.copy(readed = true) })
        } catch (e: Throwable) {
            // nothing is marked
        }
    }

    /**
     * An extension on Orbit's Syntax, so it can be called only inside an intent, where reduce is
     * available.
     */
    private suspend fun org.orbitmvi.orbit.syntax.Syntax<NotificationsScreenState, NotificationsSideEffect>.updateItems(items: List<NotificationResponse>) {
        reduce { state.copy(items = items, hasUnreadNotification = items.any { !it.readed }) }
    }
}
