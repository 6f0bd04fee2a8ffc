package ru.drarerex.offers

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import backend.GorodApiStandIn
import backend.P10Host.Companion.waitFor
import backend.SignedInMain
import backend.SignedInMain.Companion.texts
import backend.tap
import backend.textView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.offers.ui.partner_card.PartnerCardFragment

// A deal's details as the Bonus+ deals and the search open them (IOffersRouter's fragment pushed into
// MainActivity), App's Koin, against the API stand-in: the deal's card shows its name and partner.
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
    }

    // A tap on the deal's partner (its name in the partner row) opens the partner's card.
    @Test
    fun tappingTheDealsPartnerOpensItsCard() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val fragment = GlobalContext.get().get<IOffersRouter>().getDealDetailsFragment(4)
        main.push(fragment)
        val partner = waitFor { textView(fragment.requireView(), "Partner 4") }!!
        tap(partner)
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        assertTrue(waitFor { all(main.activity.supportFragmentManager).filterIsInstance<PartnerCardFragment>().firstOrNull() } != null)
    }
}
