/*
 * Drives the Maxima partner screen obtained from IMaximaRouter: the card's name, a colourless
 * backend message, and the signed-in purchase path from Connect through ConfirmFragment and
 * InformationFragment back to InfoFragment. FeatureGraph starts the graph with maximaModule and
 * returns the api, which signIn uses. An IHelpRouter from ScreenHost.unused is then loaded on top.
 * The nested screens are read from the Maxima fragment's containerLayout.
 */
package ru.drarerex.maxima

import android.widget.Button
import android.widget.TextView
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import backend.signIn
import backend.tap
import backend.textView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.core.model.network.Message
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IMaximaRouter
import ru.drarerex.goods.FeatureGraph
import ru.drarerex.maxima.di.maximaModule
import ru.drarerex.maxima.ui.confirm.ConfirmFragment
import ru.drarerex.maxima.ui.info.InfoFragment
import ru.drarerex.maxima.ui.information.InformationFragment
import ru.drarerex.repo.repositories.ServicesRepository

// Maxima: the partner flow opens through IMaximaRouter on its info screen with the stand-in's card; for a
// signed-in user the card's button leads to the confirmation, which turns the ad-free month on.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaximaJobTest {

    private lateinit var api: GorodApiStandIn

    @Before
    fun setUp() {
        api = FeatureGraph.start(maximaModule)
        // Loaded after the graph starts, adding an IHelpRouter binding to it.
        GlobalContext.get().loadModules(listOf(module { single { unused<IHelpRouter>() } }))
    }

    @After
    fun tearDown() = FeatureGraph.stop(api)

    @Test
    fun partnerFlowOpensOnTheInfoScreenWithTheCard() {
        val fragment = GlobalContext.get().get<IMaximaRouter>().getMaximaFragment()
        ScreenHost.open(fragment)
        val name = waitFor { fragment.view?.findViewById<TextView>(R.id.nameTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("No ads for a month", name)
    }

    // A message the backend sends without colours shows in the layout's colours.
    @Test
    fun aMessageWithoutColoursShowsOnTheCard() {
        // Wraps the real ServicesRepository by delegation and overrides only getWifiService, to
        // attach a Message whose last three fields are null. It is loaded after start so it takes
        // the place of the existing IServicesRepository binding.
        GlobalContext.get().loadModules(listOf(module { single<IServicesRepository> { ServicesRepository(get(), get()).let { services -> object : IServicesRepository by services {
            override fun getWifiService() = services.getWifiService().map { it.copy(message = Message("Wi-Fi news", "More stations", null, null, null)) }
        } } } }))
        val fragment = GlobalContext.get().get<IMaximaRouter>().getMaximaFragment()
        ScreenHost.open(fragment)
        // isShown waits until the message block is actually visible, not just filled in.
        assertEquals("Wi-Fi news", waitFor { fragment.view?.findViewById<TextView>(R.id.messageTitleTextView)?.takeIf { it.isShown }?.text?.toString() })
    }

    @Test
    fun theCardsButtonLeadsToTheConfirmationAndTurnsTheAdFreeMonthOn() {
        // Signing in first makes the card offer an enabled "Connect".
        signIn(api)
        val fragment = GlobalContext.get().get<IMaximaRouter>().getMaximaFragment()
        ScreenHost.open(fragment)
        // Reads whatever step currently fills containerLayout; each step replaces the one before
        // it.
        fun shown() = fragment.childFragmentManager.findFragmentById(R.id.containerLayout)
        // Waiting for both the enabled state and the label ensures the card's data has arrived
        // before the click.
        waitFor { shown()?.view?.findViewById<Button>(R.id.actionButton)?.takeIf { it.isEnabled && it.text == "Connect" } }!!.performClick()
        val confirm = waitFor { shown() as? ConfirmFragment }!!
        waitFor { confirm.view?.findViewById<Button>(R.id.actionButton)?.takeIf { it.text == "Pay with bonuses" } }!!.performClick()
        val information = waitFor { shown() as? InformationFragment }!!
        assertEquals("No ads for a month is on", waitFor { information.view?.findViewById<TextView>(R.id.resultTitleTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        // The tap targets the view showing "OK" in the information step.
        tap(textView(information.requireView(), "OK")!!)
        val card = waitFor { shown() as? InfoFragment }!! // OK returns to the Maxima card, the purchase done
        // After the purchase the card is back, with its "Connect" button disabled.
        assertEquals(false, waitFor { card.view?.findViewById<Button>(R.id.actionButton)?.takeIf { it.text == "Connect" } }!!.isEnabled)
    }
}
