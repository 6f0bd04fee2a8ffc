/*
 * Checks the market's orders list, an order's screen, pull-to-refresh and the purchase result
 * against GorodApiStandIn. Koin holds marketModule plus a module whose only real repository is
 * ShopRepository on a Retrofit GorodService. Each screen is hosted in a bare AppCompatActivity by
 * open. idleUntil then drives the main looper until the screen's data arrives. Koin and the api
 * are started before each test and stopped after it.
 */
package ru.drarerex.market

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.GorodApiStandIn
import backend.pullDown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IBufferManager
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.repositories.ILeClickRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.repositories.ISubscriptionRepository
import ru.drarerex.market.databinding.ItemMarketOrderBinding
import ru.drarerex.market.di.marketModule
import ru.drarerex.market.model.OrdersItem
import ru.drarerex.market.ui.orders.OrdersFragment
import ru.drarerex.market.ui.orders.adapter.OrderHolder
import ru.drarerex.market.ui.orders.adapter.OrdersAdapter
import ru.drarerex.market.ui.orders.order.OrderFragment
import ru.drarerex.market.ui.purchase.PurchaseActivity
import ru.drarerex.repo.di.ApiUrls
import ru.drarerex.repo.handlers.ResponseHandler
import ru.drarerex.repo.network.services.GorodService
import ru.drarerex.repo.repositories.ShopRepository
import java.lang.reflect.Proxy

// Koin as App starts it for these screens: marketModule, the real ShopRepository on the API
// stand-in; repoModule is not in the build yet, so the other services are inert proxies.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarketOrdersTest {

    private val api = GorodApiStandIn()

    /**
     * Builds a dynamic proxy whose handler returns null for every call. Any method with a
     * primitive return type therefore throws NullPointerException when unboxed, so only calls that
     * tolerate null can reach these services.
     */
    private inline fun <reified T> inert(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Before
    fun start() {
        api.start()
        // The service uses ApiUrls.gorod with RxJava3 call adapters and Gson parsing;
        // ShopRepository's requests all go through it.
        val service = Retrofit.Builder().baseUrl(ApiUrls.gorod)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build().create(GorodService::class.java)
        startKoin {
            modules(marketModule, module {
                single { ResponseHandler() }
                single { inert<IAuthRepository>() }
                // ShopRepository gets an inert IProfileRepository, so every profile call it makes
                // yields null.
                single<IShopRepository> { ShopRepository(service, inert<IProfileRepository>()) }
                single { inert<IAnalyticsManager>() }
                single { inert<ILeClickRepository>() }
                single { inert<IBufferManager>() }
                single { inert<ISubscriptionRepository>() }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        api.stop()
    }

    /**
     * setup() takes the activity through create, start and resume. commitNow attaches the fragment
     * synchronously, so requireView works as soon as this returns.
     */
    private fun open(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Up to 100 rounds of idling the main looper, checking, then sleeping 50 ms (about 5 s). On
     * timeout it returns silently and leaves the failure to the assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun ordersScreenListsTheOrdersUnderADateHeaderPerPurchaseDay() {
        val fragment = open(OrdersFragment.newInstance())
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as OrdersAdapter
        idleUntil { adapter.items.isNotEmpty() }

        // Any item that is not an OrderCard maps to "Date". Orders 3 and 2 share the first
        // purchase day's header; order 1 sits under the second.
        assertEquals(listOf("Date", "3", "2", "Date", "1"),
            adapter.items.map { if (it is OrdersItem.OrderCard) it.item.id.toString() else "Date" })
        // a row shows the status name and its amounts with one slash between them
        val row = OrderHolder(ItemMarketOrderBinding.inflate(LayoutInflater.from(fragment.requireContext())), {})
        row.bind(adapter.items[1] as OrdersItem.OrderCard)
        assertEquals("Paid", row.itemView.findViewById<TextView>(R.id.statusTextView).text.toString())
        // Three children are the two amount views and the single slash between them.
        assertEquals(3, row.itemView.findViewById<ViewGroup>(R.id.amountsLayout).childCount)
    }

    @Test
    fun orderOfAnUnknownIdShowsTheServersError() {
        open(OrderFragment.newInstance(99))
        idleUntil { ShadowToast.getLatestToast() != null }

        // The toast carries the server's error text for id 99 unchanged.
        assertEquals("No order 99", ShadowToast.getTextOfLatestToast())
    }

    // Pulling the orders list, or an order, refreshes it: the refresh spinner shows.
    @Test
    fun pullingTheOrdersOrAnOrderRefreshesThem() {
        val orders = OrdersFragment.newInstance()
        val order = OrderFragment.newInstance(1)
        // Each pair holds a fragment and its own check for having loaded. The loop waits for that
        // load before pulling, so isRefreshing after pullDown comes from the pull and not from the
        // first load.
        for ((fragment, loaded) in listOf(orders to { (orders.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as OrdersAdapter).items.isNotEmpty() },
                order to { order.requireView().findViewById<TextView>(R.id.nameTextView).text.isNotEmpty() })) {
            val refresh = open(fragment).requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            idleUntil(loaded)
            pullDown(refresh)
            assertTrue(refresh.isRefreshing)
        }
    }

    @Test
    fun purchaseOfAnOrderEndsUnpaid() {
        // Only the order id, 2L, is passed; every other argument of makeIntent is null.
        val intent = PurchaseActivity.makeIntent(RuntimeEnvironment.getApplication(), null, null, null, null, 2L, null, null)
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        // The safe calls allow for the title view being absent until the result layout is shown.
        val title = { activity.findViewById<TextView>(R.id.resultTitleTextView)?.text?.toString() }
        idleUntil { !title().isNullOrEmpty() }

        assertEquals("Payment not received", title())
    }
}
