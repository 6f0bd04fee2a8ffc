package ru.drarerex.goods

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import backend.GorodApiStandIn
import backend.P10Host
import backend.P10Host.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.goods.di.goodsModule
import ru.drarerex.goods.model.DashboardItem
import ru.drarerex.goods.ui.dashboard.adapter.BlocksAdapter

// Goods (P11): the cashback dashboard opens through IGoodsRouter and shows the stand-in's blocks
// (the banner block, then 7 categories in rows of three); a banner click is logged with its place.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoodsJobsTest {

    private lateinit var api: GorodApiStandIn

    @Before
    fun setUp() { api = P11Graph.start(goodsModule) }

    @After
    fun tearDown() = P11Graph.stop(api)

    @Test
    fun dashboardShowsBannersAndCategoriesInRowsOfThreeAndLogsBannerClicks() {
        val fragment = GlobalContext.get().get<IGoodsRouter>().getDashboardFragment()
        P10Host.open(fragment)
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BlocksAdapter
        // the banner block gets the 3 banners of place "cashback"; 7 categories come in rows of 3, 3 and 1
        val banners = waitFor { (adapter.items.firstOrNull() as? DashboardItem.Banners)?.items?.takeIf { it.size == 3 } }
        assertEquals(listOf(1L, 2L, 3L), banners?.map { it.id })
        assertEquals(listOf(3, 3, 1), adapter.items.filterIsInstance<DashboardItem.Categories>().map { it.items.size })

        val onBannerClick = BlocksAdapter::class.java.getDeclaredField("onBannerClick").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (onBannerClick.get(adapter) as (Int, Int) -> Unit).invoke(0, 1)
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext()).getWorkInfosForUniqueWork("analytic").get()
        // the banners' views are logged on the same queue as the click
        assertEquals(1, work.count { info -> info.tags.any { it.endsWith("ClickBannerEventsWorker") } })
    }

    @Test
    fun chequesOpenThroughTheRouterWithTheScannedCheques() {
        val fragment = GlobalContext.get().get<IGoodsRouter>().getChequesFragment()
        P10Host.open(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, waitFor { list.adapter?.itemCount?.takeIf { it >= 3 } })
    }
}
