package ru.drarerex.bonus_plus

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import backend.GorodApiStandIn
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.allFragments
import backend.composeNodes
import backend.drag
import backend.tap
import backend.text
import backend.textView
import com.miletra.gorod.R
import com.yandex.mapkit.map.MapObjectCollection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.bonus_plus.ui.BonusPlusFragment
import ru.drarerex.bonus_plus.ui.model.CouponsData
import ru.drarerex.bonus_plus.ui.tabs.coupons.CouponsViewModel
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.market.databinding.FragmentCouponCardBinding
import ru.drarerex.market.ui.coupon_card.CouponCardFragment
import ru.drarerex.market.ui.map.MapFragment
import ru.drarerex.market.ui.orders.OrdersFragment
import ru.drarerex.market.ui.orders.order.OrderFragment
import ru.drarerex.offers.ui.partner_info.PartnerInfoDialogFragment

// The Bonus+ tab of MainActivity (App's Koin, the API stand-in): its coupon list, a coupon's heart and the coupon, its map,
// My purchases and an order's details.
@RunWith(RobolectricTestRunner::class)
class CouponsTabTest {

    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    private fun shown() = main.activity.supportFragmentManager.fragments.single { it.isVisible }

    @Suppress("RestrictedApi")
    @Test
    fun aCouponsHeartLikesItAndATapOnTheCouponOpensItWithItsPicturesAndMap() {
        shadowOf(main.activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        tap(textView(main.activity.findViewById(R.id.tabsLayout), "Bonus+")!!)
        val tab = waitFor { shown() as? BonusPlusFragment }!!
        // The list starts below the popular partners: the user scrolls down to the first partner's coupons
        fun coupon(name: String = "Coupon 1"): SemanticsNode? = composeNodes(tab.requireView()).firstOrNull { it.text() == name }
        waitFor { composeNodes(tab.requireView()).firstOrNull { it.text() == "Popular partners" } }!!
        // the list as the tab's view shows it now (the view is made again after Back)
        fun list() = composeNodes(tab.requireView()).filter { SemanticsActions.ScrollBy in it.config }.maxBy { it.boundsInWindow.height }
        // a finger drawn 200 px up the list through the window (a repeated ScrollBy action would cancel its own
        // animation before its second frame: one frame comes per waitFor step)
        fun swipeUp() = list().boundsInWindow.let { at -> drag(tab.requireView(), at.center.x, at.center.y, listOf(-20f, -100f, -200f)) }
        val card = waitFor { coupon() ?: null.also { swipeUp() } }!!
            .let { generateSequence(it) { n -> n.parent }.first { n -> SemanticsActions.OnClick in n.config } }

        val heart = generateSequence(card.children) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
            .first { SemanticsActions.OnClick in it.config }
        // its price in roubles, the rouble shown as the currency's icon
        assertTrue(generateSequence(card.children) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().any { it.text() == "100" })
        tap(heart)
        val coupons = tab.viewModelStore.let { s -> s.keys().firstNotNullOf { s[it] as? CouponsViewModel } }
        // The heart fills once the stand-in has the like (the list follows the favourites the repository reports)
        val liked = { coupons.container.stateFlow.value.data.filterIsInstance<CouponsData.Coupons>().flatMap { it.item.coupons?.elements.orEmpty() }.first { it.id == 1L }.favourited }
        assertEquals(true, waitFor { liked().takeIf { it } })
        assertTrue(shown() is BonusPlusFragment)

        tap(coupon()!!)
        assertEquals(1L, waitFor { shown() as? CouponCardFragment }!!.requireArguments().getLong("id"))

        // The card shows its picture and its partner's logo; "Show on the map" opens the coupon's map with its partner's
        // point, and a tap on the point shows that trade point as on the partners' map. Back on the list, coupon 2 shows its own.
        for ((name, partner) in listOf("Coupon 1" to 1, "Coupon 2" to 2)) {
            if (name != "Coupon 1") tap(waitFor { coupon(name) ?: null.also { swipeUp() } }!!)
            val card = FragmentCouponCardBinding.bind(waitFor { (shown() as? CouponCardFragment)?.view?.takeIf { textView(it, "Partner $partner") != null } }!!)
            assertTrue(waitFor { card.takeIf { it.mainImageView.drawable != null && it.partnerLogoImageView.drawable != null } } != null)
            tap(card.mapTextView)
            val map = waitFor { shown() as? MapFragment }!!
            val placed = waitFor { (MapFragment::class.java.getDeclaredField("mapObjects").apply { isAccessible = true }.get(map) as MapObjectCollection?)?.placemarks?.takeIf { it.isNotEmpty() } }!!
            assertEquals(listOf("Partner $partner"), placed.map { (it.userData as MapPoint).partner?.name })
            placed[0].tapListeners.forEach { it.onMapObjectTap(placed[0], placed[0].geometry) }
            val info = waitFor { allFragments(map.childFragmentManager).filterIsInstance<PartnerInfoDialogFragment>().firstOrNull()?.takeIf { it.view?.let { v -> textView(v, "Tverskaya street, $partner") } != null } }!!
            info.requireDialog().onBackPressed()
            repeat(2) { main.activity.onBackPressedDispatcher.onBackPressed() }
            assertTrue(waitFor { shown() as? BonusPlusFragment } != null)
        }
    }

    // My purchases lists the orders; a tap on one shows its details: status, code, amounts, note and button.
    @Test
    fun myPurchasesOpenAnOrdersDetails() {
        tap(textView(main.activity.findViewById(R.id.tabsLayout), "Bonus+")!!)
        val tab = waitFor { shown() as? BonusPlusFragment }!!
        tap(waitFor { composeNodes(tab.requireView()).firstOrNull { it.text() == "My purchases" } }!!)
        val orders = waitFor { shown() as? OrdersFragment }!!
        tap(waitFor { orders.view?.let { textView(it, "Coupon order 3") } }!!)
        val order = waitFor { (shown() as? OrderFragment)?.view }!!
        val shownTexts = waitFor { SignedInMain.texts(order).takeIf { "ORDER-3" in it } }!!
        assertTrue(shownTexts.toString(), shownTexts.containsAll(listOf("Coupon order 3", "Paid", "3333", "300", "Show the code at the partner's checkout", "Partner's site")))
    }
}
