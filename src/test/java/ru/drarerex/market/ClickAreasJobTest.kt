package ru.drarerex.market

import android.Manifest
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.GorodApiStandIn
import backend.allFragments
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.tap
import backend.textView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.market.ui.product_details.ProductDetailsFragment
import ru.drarerex.offers.ui.partner_card.PartnerCardFragment

// Screens pushed into MainActivity as the program pushes them (App's Koin, the API stand-in): a tap on what a
// row shows reaches the click area around it.
@RunWith(RobolectricTestRunner::class)
class ClickAreasJobTest {

    private val main = SignedInMain(GorodApiStandIn())

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()

    // The market dashboard and product list push a product's details; a tap on its contact phone dials it.
    @Test
    fun tappingAProductsPhoneDialsIt() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val fragment = ProductDetailsFragment.newInstance(5)
        main.push(fragment)
        tap(waitFor { textView(fragment.requireView(), "+7 495 000-00-15") }!!)
        val dial = shadowOf(main.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+7 495 000-00-15", dial.data.toString())
    }

    // The partners map shows a point's trade point in a sheet; a tap on its partner's name opens the partner's card.
    @Test
    fun tappingAMapPointsPartnerOpensItsCard() {
        val dialog = GlobalContext.get().get<IOffersRouter>().getPartnerInfoDialogFragment(2)
        dialog.show(main.activity.supportFragmentManager, null)
        tap(waitFor { dialog.view?.let { textView(it, "Partner 2") } }!!)
        assertTrue(waitFor { partnerCard() } != null)
    }

    // A tap on the coupon's partner (its name in the partner row) opens the partner's card.
    @Test
    fun tappingTheCouponsPartnerOpensItsCard() {
        val fragment = GlobalContext.get().get<IMarketRouter>().getCouponCardFragment(5)
        main.push(fragment)
        tap(waitFor { textView(fragment.requireView(), "Partner 5") }!!)
        assertTrue(waitFor { partnerCard() } != null)
    }

    private fun partnerCard(): PartnerCardFragment? {
        return allFragments(main.activity.supportFragmentManager).filterIsInstance<PartnerCardFragment>().firstOrNull()
    }
}
