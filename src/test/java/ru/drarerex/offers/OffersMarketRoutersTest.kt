package ru.drarerex.offers

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.mapview.MapView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core_ui.utils.formatMetersToDistance
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.managers.di.managersModule
import ru.drarerex.market.databinding.FragmentCouponCardBinding
import ru.drarerex.market.databinding.FragmentMarketPaymentBinding
import ru.drarerex.market.ui.purchase.PurchaseActivity
import ru.drarerex.market.ui.purchase.payment.PaymentFragment
import ru.drarerex.market.ui.purchase.payment_result.PaymentResultFragment
import ru.drarerex.market.di.marketModule
import ru.drarerex.offers.di.offersModule
import ru.drarerex.offers.ui.partner_card.adapter.CouponsAdapter
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule

// Offers and market: the partners' map and the partner card open through OffersRouter,
// the coupon card through MarketRouter; Koin as App starts it, the API on the stand-in. The card lists the
// partner's coupons, and a coupon liked there stays liked; a map point's info shows its trade point; a coupon's
// purchase opens its YooKassa payment and, never paid, ends on the unpaid result.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OffersMarketRoutersTest {

    private val api = GorodApiStandIn()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The @Config application is the plain Application, so no app start-up runs, and
        // WorkManager gets its test initialisation here instead.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        api.start()
        startKoin {
            androidContext(app)
            modules(repoModule, storageModule, managersModule, ru.drarerex.di.platformLocationModule, offersModule, marketModule, module {
                // appModule's AppInfo and the widget's module (not in the build) as RepositoriesOverStandInTest has them
                single { ru.drarerex.core.model.entity.AppInfo(1, "test") }
                // Its updateWidgetData does nothing, so widget updates during these tests have no
                // effect.
                single<ru.drarerex.core.managers.IWidgetManager> { object : ru.drarerex.core.managers.IWidgetManager { override fun updateWidgetData() {} } }
                // These routers are bound through unused; no test here opens a help, goods or
                // LeClick screen.
                single { unused<ru.drarerex.core.routers.IHelpRouter>() }
                single { unused<ru.drarerex.core.routers.IGoodsRouter>() }
                single { unused<ru.drarerex.core.routers.ILeClickRouter>() }
            })
        }
    }

    @After
    fun tearDown() {
        // Koin keeps one global context, and startKoin fails while one is already running, so it
        // must be stopped before the next test's setUp.
        stopKoin()
        api.stop()
    }

    /**
     * Depth-first collection of every TextView's text under view, in child order. Other leaf views
     * add nothing, so a subtree without text gives an empty list. Tests use it to find a row by
     * its label.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun partnersMapOpensThroughTheRouterAndPlacesThePartnersTheApiLists() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val fragment = GlobalContext.get().get<IOffersRouter>().getMapFragment()
        ScreenHost.open(fragment)
        // mapObjects is private to the map fragment and is read by reflection; the nullable cast
        // allows for the time before the map has created the collection.
        val objects = fragment.javaClass.getDeclaredField("mapObjects").apply { isAccessible = true }
        // Repeats until at least one placemark exists; if it times out, placed is null and the
        // assertion below fails.
        val placed = waitFor {
            (objects.get(fragment) as MapObjectCollection?)?.placemarks?.takeIf { it.isNotEmpty() }
        }
        // the map shows the partners' box (its centre at zoom 10), which holds all 50 partners' points
        assertEquals((1..50).map { "Partner $it" }, placed?.map { (it.userData as MapPoint).partner?.name })
    }

    // With the device's location known (St Petersburg, from GPS), My location moves the map there, far from every partner's point
    @Test
    fun myLocationMovesThePartnersMapToTheDevicesLocation() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The GPS fix is set on the shadow LocationManager before the fragment is created, so it
        // is already known when My location is tapped.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 59.94; longitude = 30.31 })
        val fragment = GlobalContext.get().get<IOffersRouter>().getMapFragment()
        val host = ScreenHost.open(fragment)
        val objects = fragment.javaClass.getDeclaredField("mapObjects").apply { isAccessible = true }
        // Waiting for the partners first means the empty collection checked below comes from the
        // camera move, not from points that were never placed.
        waitFor { (objects.get(fragment) as MapObjectCollection?)?.placemarks?.takeIf { it.isNotEmpty() } }!!
        // The shadow activity fires the toolbar's item_location as a user's tap would.
        shadowOf(host).clickMenuItem(ru.drarerex.offers.R.id.item_location)
        val map = fragment.requireView().findViewById<MapView>(ru.drarerex.offers.R.id.mapView).mapWindow.map
        // waitFor yields null on timeout, so a camera that never reaches the fix fails the
        // assertion with null.
        assertEquals(Point(59.94, 30.31), waitFor { map.cameraPosition.target.takeIf { it == Point(59.94, 30.31) } })
        assertTrue(waitFor { (objects.get(fragment) as MapObjectCollection).placemarks.takeIf { it.isEmpty() } } != null)
    }

    // A partner tapped in the list moves the camera to its box's centre (Partner 4's spans 37.594..37.614, 55.74..55.76) and the map shows its point only
    @Test
    fun theMapsSearchListsThePartnersOfThatNameAndATappedOneShowsItsPoint() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val fragment = GlobalContext.get().get<IOffersRouter>().getMapFragment()
        ScreenHost.open(fragment)
        // Setting the search field's text as typing would starts the search without an IME.
        fragment.requireView().findViewById<TextView>(ru.drarerex.offers.R.id.searchQueryEditText).text = "Partner 4"
        val results = fragment.requireView().findViewById<ViewGroup>(ru.drarerex.offers.R.id.searchResultsLayout)
        // Waits until two rows starting with "Partner" are listed, then compares the first two
        // against "Partner 4" and "Partner 40".
        assertEquals(listOf("Partner 4", "Partner 40"), waitFor { texts(results).filter { it.startsWith("Partner") }.take(2).takeIf { it.size == 2 } })
        (0 until results.childCount).map(results::getChildAt).first { "Partner 4" in texts(it) }.performClick()
        val map = fragment.requireView().findViewById<MapView>(ru.drarerex.offers.R.id.mapView).mapWindow.map
        // Checked at once after the click, with no wait. The expected target is the box's
        // midpoint: (37.594 + 37.614) / 2 = 37.604 and (55.74 + 55.76) / 2 = 55.75. The 1e-9
        // tolerance absorbs floating-point error.
        assertEquals(37.604, map.cameraPosition.target.longitude, 1e-9)
        assertEquals(55.75, map.cameraPosition.target.latitude, 1e-9)
        val objects = fragment.javaClass.getDeclaredField("mapObjects").apply { isAccessible = true }
        // Reads the partner names on the current placemarks each time it is called; it gives null
        // until mapObjects exists.
        val shown = { (objects.get(fragment) as MapObjectCollection?)?.placemarks?.map { (it.userData as MapPoint).partner?.name } }
        // a failure names what the map shows instead
        assertEquals(listOf("Partner 4"), waitFor { shown()?.takeIf { it == listOf("Partner 4") } } ?: shown())
    }

    @Test
    fun partnerCardLoadsThePartnerAndAnUnknownOneShowsTheApiError() {
        val router = GlobalContext.get().get<IOffersRouter>()
        val card = router.getPartnerCardFragment(7)
        ScreenHost.open(card)
        assertTrue(waitFor { texts(card.requireView()).takeIf { "Partner 7" in it } } != null)

        val unknown = router.getPartnerCardFragment(99)
        ScreenHost.open(unknown)
        val errorShown = waitFor {
            unknown.requireView().findViewById<StateView>(ru.drarerex.offers.R.id.stateView)
                .takeIf { it.state == StateView.Companion.State.ERROR }
        }
        // errorShown is null if ERROR never came, so a timeout fails here as well.
        assertEquals("No partner 99", errorShown?.errorText)
    }

    @Test
    fun partnerCardListsThePartnersCouponsAndALikedCouponStaysLiked() {
        // Each call opens a new PartnerCardFragment for partner 7 and returns its coupon list once
        // the adapter has items, so a second call shows what a fresh load brings.
        fun card(): RecyclerView {
            val card = GlobalContext.get().get<IOffersRouter>().getPartnerCardFragment(7)
            ScreenHost.open(card)
            val list = card.requireView().findViewById<RecyclerView>(ru.drarerex.offers.R.id.couponsRecyclerView)
            // a failure names what the card shows instead
            waitFor { (list.adapter as CouponsAdapter).items.takeIf { it.isNotEmpty() } } ?: error("no coupons; the card's state is " +
                card.requireView().findViewById<StateView>(ru.drarerex.offers.R.id.stateView).run { "$state $errorText" })
            return list
        }
        val list = card()
        assertEquals(listOf("Coupon 7", "Coupon 17", "Coupon 27", "Coupon 37", "Coupon 47"), (list.adapter as CouponsAdapter).items.map { it.name })
        // Only rows that are laid out are children of the RecyclerView, so this searches the
        // visible rows. The error reports the rows, the texts and the list's layout state.
        val liked = waitFor { (0 until list.childCount).map(list::getChildAt).firstOrNull { "Coupon 17" in texts(it) } }
            ?: error("no row of Coupon 17 among ${list.childCount} rows: ${texts(list)}, list shown ${list.isShown}, laid out ${list.isLaidOut}")
        liked.findViewById<View>(ru.drarerex.core_ui.R.id.likeImageView).performClick()
        // Waits until the adapter holds a favourited item, meaning the like has been applied to
        // the list.
        waitFor { (list.adapter as CouponsAdapter).items.firstOrNull { it.favourited == true } }
        assertEquals(listOf(17L), (card().adapter as CouponsAdapter).items.filter { it.favourited == true }.map { it.id })
    }

    @Test
    fun aMapPointOpensItsTradePointWithAddressAndHours() {
        val dialog = GlobalContext.get().get<IOffersRouter>().getPartnerInfoDialogFragment(2)
        // An empty Fragment is hosted only so the dialog has an activity's fragment manager to
        // show in.
        val host = ScreenHost.open(androidx.fragment.app.Fragment())
        dialog.show(host.supportFragmentManager, null)
        // The address is empty until the trade point loads, so a non-empty one marks the load as
        // done.
        val address = waitFor { dialog.view?.findViewById<TextView>(ru.drarerex.offers.R.id.addressTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("Tverskaya street, 2", address)
        assertEquals("Partner 2", dialog.requireView().findViewById<TextView>(ru.drarerex.offers.R.id.nameTextView).text.toString())
    }

    @Test
    fun couponCardOpensThroughMarketRouterWithItsOldAndNewPriceAndTimer() {
        val card = GlobalContext.get().get<IMarketRouter>().getCouponCardFragment(5)
        ScreenHost.open(card)
        val binding = FragmentCouponCardBinding.bind(card.requireView())
        assertEquals("Coupon 5", waitFor { binding.nameTextView.text?.toString()?.takeIf { it.isNotEmpty() } })
        assertEquals("500 ₽", binding.costValueTextView.text.toString())
        assertTrue(binding.costOldValueTextView.visibility == View.VISIBLE)
        // The timer only needs to become visible; its text is not checked.
        assertTrue(waitFor { binding.timerValueTextView.takeIf { it.visibility == View.VISIBLE } } != null)

        val unknown = GlobalContext.get().get<IMarketRouter>().getCouponCardFragment(77)
        ScreenHost.open(unknown)
        val state = FragmentCouponCardBinding.bind(unknown.requireView()).metadataStateView
        assertTrue(waitFor { state.takeIf { it.state == StateView.Companion.State.ERROR } } != null)
    }

    @Test
    fun aCouponsPurchaseOpensItsYooKassaPaymentAndEndsUnpaid() {
        val card = GlobalContext.get().get<IMarketRouter>().getCouponCardFragment(5)
        val host = ScreenHost.open(card)
        val binding = FragmentCouponCardBinding.bind(card.requireView())
        // The action button is clicked only once the loaded coupon has enabled and shown it.
        waitFor { binding.actionButton.takeIf { it.isEnabled && it.isShown } }!!.performClick()
        // Robolectric records started activities without running them, so PurchaseActivity is
        // built from the recorded intent and taken through setup() by hand.
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, waitFor { shadowOf(host).nextStartedActivityForResult }!!.intent).setup().get()
        // The fragment in containerLayout is the purchase's current step.
        fun step() = purchase.supportFragmentManager.findFragmentById(ru.drarerex.market.R.id.containerLayout)
        // 500 roubles less the 300 bonuses the range starts at
        FragmentMarketPaymentBinding.bind(waitFor { (step() as? PaymentFragment)?.view }!!).actionButton.performClick()
        // The payment screen is started for a result; its intent carries the payment page in the
        // "url" extra.
        val payment = waitFor { shadowOf(purchase).nextStartedActivityForResult }!!
        assertEquals("https://yookassa.example/pay/5000", payment.intent.getStringExtra("url"))
        // RESULT_OK is delivered without a data intent. It alone does not make the purchase paid,
        // as the title checked below shows.
        shadowOf(purchase).receiveResult(payment.intent, android.app.Activity.RESULT_OK, null)
        val result = waitFor { (step() as? PaymentResultFragment)?.view?.findViewById<TextView>(ru.drarerex.market.R.id.resultTitleTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("Payment not received", result)
    }

    @Test
    fun distancesReadInMetresBelowAKilometreAndInKilometresAbove() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The unit labels come from resources, so the expected strings follow whatever the app's
        // strings say.
        val m = context.getString(ru.drarerex.core_ui.R.string.distance_unit_meter)
        val km = context.getString(ru.drarerex.core_ui.R.string.distance_unit_kilometer)
        // 849.6 m rounds to a whole 850 m.
        assertEquals("850 $m", 849.6.formatMetersToDistance(context))
        // A negative distance reads as 0 m, not as a negative number.
        assertEquals("0 $m", (-5.0).formatMetersToDistance(context))
        // 1250 m is shown as 1.25 km with the default number of fractions.
        assertEquals("1.25 $km", 1250.0.formatMetersToDistance(context))
        // With one fraction, 1.25 shows as 1.2, so the half at the cut is dropped rather than
        // rounded up.
        assertEquals("1.2 $km", 1250.0.formatMetersToDistance(context, fractions = 1))
    }
}
