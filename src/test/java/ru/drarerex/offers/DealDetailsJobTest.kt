package ru.drarerex.offers

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import backend.GorodApiStandIn
import backend.allFragments
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.SignedInMain.Companion.texts
import backend.tap
import backend.textView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.offers.ui.deal_details.coupon.DealCouponDialogFragment
import ru.drarerex.offers.ui.map.MapFragment
import ru.drarerex.offers.ui.partner_card.PartnerCardFragment
import ru.drarerex.offers.ui.partner_card.modal.earn_info.EarnInfoDialogFragment
import ru.drarerex.offers.ui.partner_card.modal.how_to.HowToDialogFragment
import ru.drarerex.offers.ui.partner_card.modal.spend_info.SpendInfoDialogFragment
import ru.drarerex.offers.ui.partner_info.PartnerInfoDialogFragment

// A deal's details as the Bonus+ deals and the search open them (IOffersRouter's fragment pushed into
// MainActivity), App's Koin, against the API stand-in: the deal's card shows its name and partner, its promo code,
// and the partner's card with its spend and earn terms (how to get the bonuses), its address and the map.
@RunWith(RobolectricTestRunner::class)
class DealDetailsJobTest {

    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    @Test
    fun dealDetailsShowTheDeal() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val fragment = GlobalContext.get().get<IOffersRouter>().getDealDetailsFragment(4)
        main.push(fragment)
        assertTrue(waitFor { texts(fragment.requireView()).takeIf { it.containsAll(listOf("Deal 4", "Partner 4")) } } != null)
        waitFor { fragment.requireView().findViewById<ImageView>(R.id.mainImageView).drawable }!! // the deal's page picture above its name
        // The countdown to the deal's end shows its days, hours, minutes and seconds in colours the white card doesn't hide
        val timer = fragment.requireView().findViewById<ViewGroup>(R.id.timerView)
        val digits = listOf(R.id.dayValueTextView, R.id.hourValueTextView, R.id.minValueTextView, R.id.secValueTextView).map { timer.findViewById<TextView>(it) }
        waitFor { digits.takeIf { d -> d.all { it.text.isNotEmpty() } } }
        digits.forEach { assertTrue(it.text.toString(), it.isShown && it.currentTextColor != android.graphics.Color.WHITE) }

        // The deal's action button gives its promo code in a sheet
        tap(textView(fragment.requireView(), "Get a promo code")!!)
        val code = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<DealCouponDialogFragment>().firstOrNull()
            ?.view?.findViewById<TextView>(R.id.codeTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertTrue(code!!, code.startsWith("DEAL4-"))
    }

    private fun textViews(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) } else listOfNotNull(view as? TextView)

    // A tap on the deal's partner (its name in the partner row) opens the partner's card.
    @Test
    fun tappingTheDealsPartnerOpensItsCard() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val fragment = GlobalContext.get().get<IOffersRouter>().getDealDetailsFragment(4)
        main.push(fragment)
        val partner = waitFor { textView(fragment.requireView(), "Partner 4") }!!
        tap(partner)
        val card = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<PartnerCardFragment>().firstOrNull()?.view }!!
        waitFor { card.findViewById<ImageView>(R.id.backgroundImageView).drawable }!! // the partner's page picture at the card's top

        // A tap on its spend bubble shows the partner's spend terms in a sheet
        tap(waitFor { textView(card, "Up to 50% with bonuses") }!!)
        assertEquals("Spend bonuses", waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<SpendInfoDialogFragment>().firstOrNull()
            ?.view?.findViewById<TextView>(R.id.titleTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        // and on its earn bubble the bonuses by level: the user's level, its conditions and how long until they come
        tap(waitFor { textView(card, "5% back") }!!)
        val earn = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<EarnInfoDialogFragment>().firstOrNull()?.view?.takeIf { textView(it, "14 days") != null } }!!
        assertEquals("Level 2", earn.findViewById<TextView>(R.id.currentLevelTextView).text.toString())
        assertEquals(2, earn.findViewById<androidx.viewpager.widget.ViewPager>(R.id.conditionsViewPager).adapter!!.count)
        // its bonus rules open how to get the bonuses, step by step
        tap(textView(earn, "Partner 4's bonus rules")!!)
        val howTo = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<HowToDialogFragment>().firstOrNull()?.view
            ?.takeIf { textView(it, "5% of the purchase comes back in bonuses") != null } }!!
        // and its "Got it" spans the sheet 16dp in from either side, as the partner card's footer button does
        val gotIt = waitFor { textView(howTo, "Got it")?.takeIf { it.width > 0 } }!!
        assertEquals(howTo.width - 2 * (16 * howTo.resources.displayMetrics.density).toInt(), gotIt.width)

        // The card shows the partner's address (and its distance); a tap on it opens the partner on the map
        tap(waitFor { textViews(card).firstOrNull { it.isShown && it.text.startsWith("Tverskaya street, 4 ") } }!!)
        val map = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<MapFragment>().firstOrNull() }!!

        // The point's sheet opens the partner's card over the map; Back (twice in a row) shows the map with My location
        // and, as the map next answers, still Partner 4's point only, no search list (the field's restored "Partner 4"
        // is no typed search), and a tap on the point opens its sheet
        fun points() = (MapFragment::class.java.getDeclaredField("mapObjects").apply { isAccessible = true }.get(map) as MapObjectCollection?)?.placemarks.orEmpty()
        fun pointsSheet(): View {
            val point = waitFor { points().firstOrNull() }!!
            val shown = allFragments(map.childFragmentManager).filterIsInstance<PartnerInfoDialogFragment>()
            point.tapListeners.forEach { it.onMapObjectTap(point, point.geometry) }
            return waitFor { allFragments(map.childFragmentManager).filterIsInstance<PartnerInfoDialogFragment>().lastOrNull { it !in shown }?.view?.takeIf { textView(it, "Tverskaya street, 4") != null } }!!
        }
        repeat(2) {
            val sheet = pointsSheet()
            val before = points().map { it.userData }
            tap(sheet.findViewById(R.id.partnerLayout))
            waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<PartnerCardFragment>().takeIf { it.size == 2 }?.last()?.takeIf { it.isVisible } }!!
            main.activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(waitFor { map.view?.takeIf { map.isVisible }?.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.item_location) } != null)
            // the points shown before Back come back at once; the map's next answer brings new ones
            val answered = waitFor { points().map { it.userData as MapPoint }.takeIf { p -> p.isNotEmpty() && p.none { q -> before.any { it === q } } } }!!
            assertEquals(listOf(4L), answered.map { it.id })
            assertTrue(!map.requireView().findViewById<View>(R.id.searchResultsLayout).isShown)
        }
        // A drag (told to the map's camera listeners as MapKit tells a finger's) far from the point, to St Petersburg,
        // leaves the map without it; one back near it shows it again
        fun drag(to: Point) = map.requireView().findViewById<MapView>(R.id.mapView).mapWindow.map.let { m ->
            com.yandex.mapkit.map.Map::class.java.getDeclaredField("cameraPosition").apply { isAccessible = true }.set(m, m.cameraPosition.copy(target = to))
            (com.yandex.mapkit.map.Map::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(m) as List<*>)
                .forEach { (it as CameraListener).onCameraPositionChanged(m, m.cameraPosition, CameraUpdateReason.GESTURES, true) }
        }
        drag(Point(59.94, 30.31))
        assertTrue(waitFor { points().takeIf { it.isEmpty() } } != null)
        drag(Point(55.75, 37.6))
        pointsSheet()
    }
}
