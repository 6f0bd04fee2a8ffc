package ru.drarerex.goods

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.waitFor
import backend.finger
import backend.startMlKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.routers.IGoodsRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.goods.di.goodsModule
import ru.drarerex.goods.ui.cheque_form.GoodsChequeFormActivity
import ru.drarerex.goods.ui.cheque_source.GoodsChequeSourceDialogFragment
import ru.drarerex.goods.ui.result.GoodsResultDialogFragment
import ru.drarerex.goods.model.DashboardItem
import ru.drarerex.goods.ui.dashboard.adapter.BlocksAdapter

// Goods: the cashback dashboard opens through IGoodsRouter and shows the stand-in's blocks
// (the banner block, then 7 categories in rows of three); a banner click is logged with its place; the menu's
// cheques link leads to the cheques and a cheque to its details; a category to its deals; a cheque entered by hand is sent.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoodsJobsTest {

    private lateinit var api: GorodApiStandIn

    @Before
    fun setUp() { api = FeatureGraph.start(goodsModule) }

    @After
    fun tearDown() = FeatureGraph.stop(api)

    @Test
    fun dashboardShowsBannersAndCategoriesInRowsOfThreeAndLogsBannerClicks() {
        val fragment = GlobalContext.get().get<IGoodsRouter>().getDashboardFragment()
        ScreenHost.open(fragment)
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of [list] that shows [text], once it is laid out. */
    private fun row(list: ViewGroup, text: String) = waitFor { (0 until list.childCount).map(list::getChildAt).firstOrNull { text in texts(it) } }!!

    private inline fun <reified T : MainNavigationAction> ScreenHost.navigated(): T = waitFor { actions.lastOrNull() as? T }!!

    @Test
    fun chequesMenuItemLeadsToTheChequesAndAChequeToItsDetails() {
        val router = GlobalContext.get().get<IGoodsRouter>()
        val dashboard = router.getDashboardFragment()
        val host = ScreenHost.open(dashboard)
        row(dashboard.requireView().findViewById(R.id.menuLayout), "Cheques").performClick()
        assertEquals(LinkType.SCANNED_CHEQUES_SECTION, host.navigated<MainNavigationAction.OpenByLink>().link.type)

        // MainPresenter opens that link type with the router's cheques screen
        val cheques = router.getChequesFragment()
        val chequesHost = ScreenHost.open(cheques)
        row(cheques.requireView().findViewById(R.id.recyclerView), "Cheque 3").performClick()
        val info = chequesHost.navigated<MainNavigationAction.PushFragment>().fragment
        ScreenHost.open(info)
        assertEquals("Cheque 3", waitFor { info.view?.findViewById<TextView>(R.id.cashBackTitleTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        // its bonuses and sums as the screen words them: the products' 375 ₽ each, 750 ₽ in all
        assertEquals("+15 bonuses", info.requireView().findViewById<TextView>(R.id.cashBackValueTextView).text.toString())
        assertEquals(listOf("375 ₽", "375 ₽", "750 ₽"), texts(info.requireView().findViewById(R.id.productsContainer)).filter { it.endsWith("₽") })
    }

    @Test
    fun aCategoryOpensItsDeals() {
        GlobalContext.get().loadModules(listOf(module { single { ScreenHost.unused<IOffersRouter>() } })) // the deals' partner links, off this path
        val dashboard = GlobalContext.get().get<IGoodsRouter>().getDashboardFragment()
        val host = ScreenHost.open(dashboard)
        val blocks = dashboard.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val row = waitFor { (blocks.adapter as BlocksAdapter).items.indexOfFirst { it is DashboardItem.Categories }.takeIf { it >= 0 } }!!
        val cells = waitFor { (blocks.findViewHolderForAdapterPosition(row)?.itemView as? ViewGroup)?.takeIf { it.width > 0 }?.let { r -> (0 until r.childCount).map(r::getChildAt) } }!!
        // the first row's three categories stand side by side; a finger on the second, where the row draws it
        assertTrue(cells.zipWithNext().all { (a, b) -> a.top == b.top && a.right <= b.left })
        waitFor { cells.takeIf { c -> c.all { it.findViewById<ImageView>(R.id.imageView).drawable != null } } }!! // each with its picture
        finger(cells[1])
        val deals = host.navigated<MainNavigationAction.PushFragment>().fragment
        ScreenHost.open(deals)
        val list = deals.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, waitFor { list.adapter?.itemCount?.takeIf { it == 3 } })
        // the rows the screen's height shows
        assertEquals(listOf("Deal 21", "Deal 22"), waitFor { texts(list).filter { it.startsWith("Deal ") }.take(2).takeIf { it.size == 2 } })
    }

    // The cheques' add button, the source sheet's "by hand": the form opens with no scan's token, and its sum is sent
    // and answered.
    @Test
    fun aChequeEnteredByHandIsSentAndItsAnswerShown() {
        startMlKit()
        val cheques = GlobalContext.get().get<IGoodsRouter>().getChequesFragment()
        val host = ScreenHost.open(cheques)
        cheques.requireView().findViewById<View>(R.id.actionButton).performClick()
        val sheet = waitFor { host.supportFragmentManager.fragments.filterIsInstance<GoodsChequeSourceDialogFragment>().firstOrNull()?.view }!!
        sheet.findViewById<View>(R.id.chequeManLayout).performClick()
        val form = Robolectric.buildActivity(GoodsChequeFormActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        waitFor { form.findViewById<EditText>(R.id.templateEditText) }!!.setText("250")
        form.findViewById<View>(R.id.completeButton).performClick()
        val answer = waitFor { form.supportFragmentManager.fragments.filterIsInstance<GoodsResultDialogFragment>().firstOrNull()?.view }!!
        assertEquals("Cheque sent", answer.findViewById<TextView>(R.id.titleTextView).text.toString())
    }
}
