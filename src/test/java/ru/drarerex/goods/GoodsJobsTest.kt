package ru.drarerex.goods

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.P10Host
import backend.P10Host.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.managers.IWidgetManager
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.di.platformLocationModule
import ru.drarerex.goods.di.goodsModule
import ru.drarerex.goods.model.DashboardItem
import ru.drarerex.goods.ui.dashboard.adapter.BlocksAdapter
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule

// Goods (P11): the cashback dashboard opens through IGoodsRouter and shows the stand-in's blocks
// (the banner block, then 7 categories in rows of three); a banner click is logged with its place.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsJobsTest {

    private lateinit var api: GorodApiStandIn

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        api = GorodApiStandIn().start()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        startKoin {
            androidContext(app)
            modules(storageModule, managersModule, platformLocationModule, repoModule, goodsModule, module {
                single { ru.drarerex.core.model.entity.AppInfo(1, "test") }
                single<IWidgetManager> { object : IWidgetManager { override fun updateWidgetData() {} } }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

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
        assertEquals(1, work.size)
        assertTrue(work.single().tags.any { it.endsWith("ClickBannerEventsWorker") })
    }
}
