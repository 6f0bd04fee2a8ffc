/*
 * Runs search inside the signed-in MainActivity from SignedInMain. The Search tab is picked from
 * the tab bar, and its Compose nodes are found by text or by semantics and tapped. shown() polls
 * the activity's fragments for a visible one of the wanted type, and that is how each test
 * confirms where a tap led. The click report is read back from api.searchClicks.
 */
package ru.drarerex.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import backend.GorodApiStandIn
import backend.allFragments
import backend.ScreenHost.Companion.waitFor
import backend.SignedInMain
import backend.composeNodes
import backend.tap
import backend.text
import backend.textView
import com.miletra.gorod.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.drarerex.le_click.ui.le_click.LeClickFragment
import ru.drarerex.offers.ui.partner_card.PartnerCardFragment

// The Search tab of MainActivity (App's Koin, the API stand-in): a hint's chip opens what it links to; a found
// partner opens its card and the click is reported with the search's id.
@RunWith(RobolectricTestRunner::class)
class SearchTabJobTest {

    private val api = GorodApiStandIn()
    /**
     * Built from this api; setUp opens it and tearDown closes it, so it wraps both the activity
     * and the server.
     */
    private val main = SignedInMain(api)

    @Before
    fun setUp() { main.open() }

    @After
    fun tearDown() = main.close()


    /**
     * Only a visible fragment counts, so one that is added but hidden does not satisfy the wait.
     */
    private inline fun <reified T : Fragment> shown() = waitFor { allFragments(main.activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isVisible } }

    private fun searchTab(): Fragment {
        tap(textView(main.activity.findViewById(R.id.tabsLayout), "Search")!!)
        return shown<SearchFragment>()!!
    }

    @Test
    fun aHintsChipOpensTheRestaurants() {
        val tab = searchTab()
        tap(waitFor { composeNodes(tab.requireView()).firstOrNull { it.text() == "Cafes" } }!!)
        assertTrue(shown<LeClickFragment>() != null)
    }

    @Test
    fun aFoundPartnerOpensItsCardAndTheClickIsReported() {
        val tab = searchTab()
        // The search field is the first node that exposes SetText; its action is invoked directly
        // instead of typing keys.
        val field = waitFor { composeNodes(tab.requireView()).firstOrNull { SemanticsActions.SetText in it.config } }!!
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("cafe"))
        tap(waitFor { composeNodes(tab.requireView()).firstOrNull { it.text() == "Partner cafe" } }!!)
        assertTrue(shown<PartnerCardFragment>() != null)
        // The test expects the reported search id to equal "cafe".hashCode() as a Long, with 4L
        // and "partner" as the other two values.
        assertEquals(Triple("cafe".hashCode().toLong(), 4L, "partner"), waitFor { api.searchClicks.firstOrNull() })
    }
}
