/*
 * Runs NotificationsViewModel against Repo, an in-memory INotificationsRepository that serves
 * queued pages, records every cursor and read call, and can be made to fail reads. Analytics is a
 * proxy. Each test builds the model, waits for a state with await, sends view actions through
 * process, and then checks both the state and what Repo recorded.
 */
package ru.drarerex.profile.ui.events.notifications

import android.app.Application
import backend.ScreenHost
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.NotificationResponse
import ru.drarerex.core.model.network.NotificationsResponse
import ru.drarerex.core.repositories.INotificationsRepository
import java.lang.reflect.Proxy

// Robolectric: a view model reaches Dispatchers.Main, which outside the sandbox loads android.os.Build
// into the JVM and breaks the Robolectric tests that run after it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsViewModelTest {

    /**
     * Two pages are queued: ids 3 and 2 with hasMore true, then id 1 with hasMore null. Once the
     * queue is empty, getNotifications fails with ClientException.
     */
    private class Repo : INotificationsRepository {
        /**
         * One entry per getNotifications call, holding the lastElementId it was passed, so a test
         * can tell which id paging continued from.
         */
        val cursors = mutableListOf<Long?>()
        val read = mutableListOf<String>()
        var failReads = false
        val pages = ArrayDeque(listOf(page(listOf(3L, 2L), true), page(listOf(1L), null)))
        override fun getNotifications(limit: Int, lastElementId: Long?): Single<NotificationsResponse> {
            cursors += lastElementId
            // removeFirstOrNull serves each page once.
            return pages.removeFirstOrNull()?.let { Single.just(it) } ?: Single.error(ClientException(null))
        }
        override fun readNotifications() = answer("all")
        override fun readNotification(id: Long?) = answer("read $id")
        override fun unreadNotification(id: Long?) = answer("unread $id")
        private fun answer(call: String): Single<BaseResponse> {
            // Recorded before deciding the answer, so failed calls appear in read too.
            read += call
            return if (failReads) Single.error(RuntimeException()) else Single.just(BaseResponse())
        }
    }

    /**
     * Answers every call with null, so the model's analytics calls do nothing.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAnalyticsManager::class.java)) { _, _, _ -> null } as IAnalyticsManager

    // Subscribing starts the container (its first load); the main looper then runs its work.
    private fun NotificationsViewModel.await(check: (NotificationsScreenState) -> Boolean): NotificationsScreenState {
        // first() returns on the flow's first emission, so this blocks only until the container
        // has started.
        runBlocking { container.stateFlow.first() }
        // checkNotNull throws IllegalStateException if no state passes check before waitFor gives
        // up.
        return checkNotNull(ScreenHost.waitFor { container.stateFlow.value.takeIf(check) })
    }

    @Test
    fun pagesAppendFromTheFirstItemsIdAndStopWhenHasMoreIsMissing() {
        val repo = Repo()
        val model = NotificationsViewModel(repo, analytics)
        // The first load is sent a null cursor and receives ids 3 and 2 with hasMore true.
        model.await { it.items.size == 2 }
        assertEquals(true, model.container.stateFlow.value.hasUnreadNotification)

        model.process(NotificationsViewAction.OnLoadMoreEvent)
        model.await { it.items.size == 3 }
        // No await here: with hasMore now null, no further request is expected, which the cursor
        // list below confirms by holding only two entries.
        model.process(NotificationsViewAction.OnLoadMoreEvent)

        // Only two requests were made: null for the first load, then 3, the first item's id, for
        // the second page.
        assertEquals(listOf(null, 3L), repo.cursors)
        assertEquals(listOf(3L, 2L, 1L), model.container.stateFlow.value.items.map { it.id })
    }

    @Test
    fun theEnvelopeTogglesOneItemOnlyWhenTheServerAgreesAndReadAllMarksEveryItem() {
        val repo = Repo()
        val model = NotificationsViewModel(repo, analytics)
        // The first item is id 3.
        val first = model.await { it.items.size == 2 }.items[0]

        model.process(NotificationsViewAction.OnEnvelopClick(first))
        model.await { it.items[0].readed }
        model.process(NotificationsViewAction.OnEnvelopClick(model.container.stateFlow.value.items[0]))
        model.await { !it.items[0].readed }
        repo.failReads = true
        // With failReads on, the read for id 3 fails, so the item must stay unread.
        model.process(NotificationsViewAction.OnEnvelopClick(model.container.stateFlow.value.items[0]))
        // Waits until the third call is recorded, so the failed answer has been handled before the
        // check below.
        ScreenHost.waitFor { repo.read.takeIf { it.size == 3 } }
        assertEquals(false, model.container.stateFlow.value.items[0].readed)
        repo.failReads = false
        model.process(NotificationsViewAction.OnNotificationsReadClick)
        // Reads now succeed, so read-all marks every item read.
        val state = model.await { s -> s.items.all { it.readed } }

        assertEquals(listOf("read 3", "unread 3", "read 3", "all"), repo.read)
        assertEquals(false, state.hasUnreadNotification)
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorAndRetryLoadsAgainFromTheStart() {
        // With the queue emptied, the first load gets the ClientException and the state turns to
        // an error.
        val repo = Repo().apply { pages.clear() }
        val model = NotificationsViewModel(repo, analytics)
        model.await { it.screenState is ScreenState.Error }

        // A page is added only after the failure, so it can be served only to the retry.
        repo.pages += page(listOf(5L), false)
        model.process(NotificationsViewAction.OnRetryClick)
        model.await { it.screenState == ScreenState.None && it.items.size == 1 }
        // Both requests passed a null cursor, so the retry loaded from the start rather than
        // continuing.
        assertEquals(listOf(null, null), repo.cursors)
    }

    companion object {
        /**
         * Builds one NotificationResponse per id, titled "N" followed by the id.
         */
        fun page(ids: List<Long>, hasMore: Boolean?) = NotificationsResponse(
            ids.map { NotificationResponse(it, null, "N$it", null, null, false, null, null) }, hasMore
        )
    }
}
