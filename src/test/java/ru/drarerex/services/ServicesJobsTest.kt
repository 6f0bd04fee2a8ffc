/*
 * Opens services screens through the IServicesRouter from servicesModule, backed by a real
 * TroikaRepository built on ScreenHost.gorodService() against a GorodApiStandIn. The profile and
 * partners repositories are proxies that only hand out an Rx subject, and other collaborators come
 * from unused(). Saved cards are seeded through the repository before a screen opens. The tests
 * then find the screen's view model in its ViewModelStore and wait on its values or its container
 * state. Some tests also edit the server's data directly through api.
 */
package ru.drarerex.services

import androidx.fragment.app.Fragment
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.model.network.HistoryItemPurchaseStatus
import ru.drarerex.core.model.network.TroikaSavedIcon
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.routers.IServicesRouter
import ru.drarerex.services.di.servicesModule
import ru.drarerex.services.model.ReplenishOperationsItem
import ru.drarerex.services.ui.edit_troika.EditTroikaFragment
import ru.drarerex.services.ui.edit_troika.EditTroikaViewModel
import ru.drarerex.services.ui.replenish_operations.ReplenishOperationDetailsViewModel
import ru.drarerex.services.ui.replenish_operations.ReplenishOperationsViewAction
import ru.drarerex.services.ui.replenish_operations.ReplenishOperationsViewModel
import ru.drarerex.services.ui.troika.TroikaViewModel
import ru.drarerex.repo.repositories.TroikaRepository
import java.lang.reflect.Proxy

// Services jobs: each screen opens through IServicesRouter and loads from the real
// TroikaRepository on the API stand-in; collaborators off the path are inert.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServicesJobsTest {

    private val api = GorodApiStandIn()
    /**
     * Created in setUp right after api.start(). Koin's single hands back this same instance, which
     * tests also use directly to seed saved cards.
     */
    private lateinit var troika: ITroikaRepository

    @Before
    fun setUp() {
        api.start()
        troika = TroikaRepository(ScreenHost.gorodService())
        startKoin {
            modules(servicesModule, module {
                single { ru.drarerex.repo.handlers.ResponseHandler() }
                single { troika }
                // The BehaviorSubject keeps its latest Int for late subscribers; the partners
                // repository gets a PublishSubject of (Long, Boolean) pairs, which replays
                // nothing.
                single { subjects<IProfileRepository>(BehaviorSubject.create<Int>()) }
                single { subjects<IPartnersRepository>(PublishSubject.create<Pair<Long, Boolean>>()) }
                single { unused<ru.drarerex.core.managers.IBufferManager>() }
                single { unused<ru.drarerex.core.repositories.IDashboardRepository>() }
                single { unused<ru.drarerex.core.managers.IAnalyticsManager>() }
                single { unused<ru.drarerex.core.routers.ITroikaReplenishRouter>() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    /** A repository whose subject getters answer [subject]; nothing else is called on these paths. */
    private inline fun <reified T> subjects(subject: Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> if (m.name.endsWith("Subject")) subject else null } as T

    /**
     * A getter, so each use looks up the router in whichever Koin graph is current.
     */
    private val router get() = GlobalContext.get().get<IServicesRouter>()

    /**
     * Polls until the fragment has created a view model of type M; the !! fails the test if none
     * appears within the wait.
     */
    @Suppress("RestrictedApi")
    private inline fun <reified M> model(fragment: Fragment) =
        waitFor { fragment.viewModelStore.let { s -> s.keys().firstNotNullOfOrNull { s[it] as? M } } }!!

    @Test
    fun troikaCardShowsTheUsersSavedCardsAndAnUnknownCardIsAnError() {
        // blockingGet waits for the save to finish, so the card exists before the screen loads.
        troika.addTroikaSaved("0001234567", "Work", "2").blockingGet()
        val fragment = router.getTroikaFragment(null)
        ScreenHost.open(fragment)
        val model = model<TroikaViewModel>(fragment)
        val troikaCard = waitFor { model.metadata.value }!!
        assertEquals("Troika", troikaCard.title)
        // The ten digits come back grouped 4, 3 and 3.
        assertEquals(listOf("0001 234 567"), waitFor { model.savedCards.value }!!.items!!.map { it.number })

        // The server does not know this id, so that screen's model gets an error message instead
        // of metadata.
        val unknown = router.getTroikaFragment(42)
        ScreenHost.open(unknown)
        assertEquals("No card 42", waitFor { model<TroikaViewModel>(unknown).metadataErrorMessage.value })
    }

    // Pulling the Troika card screen refreshes it: the refresh spinner shows.
    @Test
    fun pullingTheTroikaCardRefreshesIt() {
        val fragment = router.getTroikaFragment(null)
        ScreenHost.open(fragment)
        waitFor { model<TroikaViewModel>(fragment).metadata.value }
        val refresh = fragment.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(com.miletra.gorod.R.id.swipeRefreshLayout)
        backend.pullDown(refresh)
        assertTrue(refresh.isRefreshing)
    }

    // A saved card that comes without a colour is listed, on the card screen and in the card chooser.
    @Test
    fun aSavedCardWithoutAColourIsListed() {
        troika.addTroikaSaved("0001234567", "Work", "2").blockingGet()
        // Sets iconColor to null in the server's stored data; the two single() calls also assert
        // that exactly one card is saved.
        api.savedTroikas.values.single().single()["iconColor"] = null
        val fragment = router.getTroikaFragment(null)
        val host = ScreenHost.open(fragment)
        assertTrue(waitFor { backend.textView(fragment.requireView(), "Work") } != null)
        // The chooser is shown on the host activity's fragment manager, and its rows live in the
        // dialog window's decor view, not in the fragment's own view.
        val chooser = router.getCardsDialogFragment("0001234567").also { it.show(host.supportFragmentManager, null) }
        assertTrue(waitFor { chooser.dialog?.window?.decorView?.let { backend.textView(it, "Work") } } != null)
    }

    @Test
    fun topUpOperationsPageNewestFirstAndDetailsMapTheStatus() {
        val fragment = router.getReplenishOperationsFragment()
        ScreenHost.open(fragment)
        val model = model<ReplenishOperationsViewModel>(fragment)
        fun ids() = model.container.stateFlow.value.items.filterIsInstance<ReplenishOperationsItem.Operation>().mapNotNull { it.id }
        // Requires both items and screenState None, so a list still marked as loading is not taken
        // as the first page.
        val first = waitFor { ids().takeIf { it.isNotEmpty() && model.container.stateFlow.value.screenState == ScreenState.None } }!!
        // The first id is 25, so the list starts from the newest operation.
        assertEquals(25L, first.first())
        model.process(ReplenishOperationsViewAction.OnLoadMore)
        val more = waitFor { ids().takeIf { it.size > first.size } }!!
        // Comparing the list with its own descending sort shows that the appended page keeps the
        // newest-first order.
        assertEquals(more.sortedDescending(), more)
        // Every fifth top-up failed: declined, its receipt hidden; a missing status is approved.
        fun details(id: Long) = router.getReplenishOperationDetailsFragment(id).let { f ->
            ScreenHost.open(f); val m = model<ReplenishOperationDetailsViewModel>(f)
            // Waits until loading ends, whether it ends in details or in an error.
            waitFor { m.container.stateFlow.value.takeIf { it.screenState !is ScreenState.Loading } }!!
        }
        assertEquals(HistoryItemPurchaseStatus.STATUS_DECLINED, details(5).details!!.status)
        assertEquals(1, details(5).details!!.items.size)
        assertEquals(HistoryItemPurchaseStatus.STATUS_APPROVED, details(4).details!!.status)
        // An id the server does not have ends in the Error state.
        assertTrue(details(999).screenState is ScreenState.Error)
    }

    // Load-more fired again while the next page loads adds that page once.
    @Test
    fun loadMoreFiredTwiceAddsTheNextPageOnce() {
        val fragment = router.getReplenishOperationsFragment()
        ScreenHost.open(fragment)
        val model = model<ReplenishOperationsViewModel>(fragment)
        fun ids() = model.container.stateFlow.value.items.filterIsInstance<ReplenishOperationsItem.Operation>().mapNotNull { it.id }
        waitFor { ids().takeIf { it.isNotEmpty() && model.container.stateFlow.value.screenState == ScreenState.None } }
        // The second OnLoadMore is sent while the request for the next page is still running.
        repeat(2) { model.process(ReplenishOperationsViewAction.OnLoadMore) }
        waitFor { ids().takeIf { it.size >= 25 } }
        repeat(10) { waitFor { Unit } } // a second answer, if one was asked for, arrives
        // The list must be exactly 25 down to 1, so any id added twice fails the test.
        assertEquals((25L downTo 1L).toList(), ids())
    }

    // A name typed on the card's edit screen stays when a new icon colour is then picked.
    @Test
    fun aNewIconColourKeepsTheTypedName() {
        troika.addTroikaSaved("0001234567", "Work", "2").blockingGet()
        val fragment = EditTroikaFragment.newInstance(1)
        ScreenHost.open(fragment)
        val model = model<EditTroikaViewModel>(fragment)
        waitFor { model.metadata.value }
        val name = fragment.requireView().findViewById<android.widget.EditText>(com.miletra.gorod.R.id.troikaNameEditText)
        name.setText("Home")
        // Delivers the colour chooser's result under the "color_chooser" key, with the picked icon
        // under "color_icon".
        model.processDialogResult("color_chooser", androidx.core.os.bundleOf("color_icon" to TroikaSavedIcon(3, "#C62828")))
        // One more wait lets the model's update reach the view before the name is read.
        waitFor { Unit }
        assertEquals("Home", name.text.toString())
    }
}
