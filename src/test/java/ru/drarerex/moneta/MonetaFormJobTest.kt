package ru.drarerex.moneta

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.waitFor
import backend.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.drarerex.core.model.network.Message
import ru.drarerex.core.model.network.MonetaInformation
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.routers.IMonetaRouter
import ru.drarerex.goods.FeatureGraph
import ru.drarerex.moneta.di.monetaModule
import ru.drarerex.moneta.ui.result_mvvm.MonetaResultActivity
import ru.drarerex.repo.repositories.ShopRepository

// Moneta: the top-up form opens through IMonetaRouter with the stand-in's metadata, and a
// top-up the backend refuses with result information (payments here stay unpaid) opens the result screen with it,
// which its Close closes;
// a phone it refuses shows its error under the phone field.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MonetaFormJobTest {

    private lateinit var api: GorodApiStandIn

    @Before
    fun setUp() { api = FeatureGraph.start(monetaModule) }

    @After
    fun tearDown() = FeatureGraph.stop(api)

    @Test
    fun unpaidTopUpOpensTheResultScreenWithItsInformation() {
        val fragment = GlobalContext.get().get<IMonetaRouter>().getMonetaFragment()
        val host = ScreenHost.open(fragment)
        val button = fragment.requireView().findViewById<TextView>(R.id.actionButton)
        // The button is enabled under the loading view before the form loads; its label comes with the form
        waitFor { button.takeIf { it.isEnabled && it.text == "Top up" } }!!.performClick()

        val intent = waitFor { shadowOf(host).nextStartedActivityForResult?.intent }!!
        assertEquals(MonetaResultActivity::class.java.name, intent.component?.className)
        @Suppress("DEPRECATION")
        val information = intent.getParcelableExtra<MonetaInformation>("information")!!
        assertEquals("Payment not received" to "+79990001122", information.title to information.phone)

        // The result screen shows it, and its Close (a finger's size) closes it.
        val result = Robolectric.buildActivity(MonetaResultActivity::class.java, intent).setup().get()
        assertEquals("Payment not received", result.findViewById<TextView>(R.id.resultTitleTextView).text.toString())
        val close = waitFor { result.findViewById<View>(R.id.closeImageView).takeIf { it.isShown && it.height >= 48 * it.resources.displayMetrics.density } }!!
        tap(close)
        assertTrue(result.isFinishing)
    }

    // A message the backend sends without colours shows in the layout's colours.
    @Test
    fun aMessageWithoutColoursShowsOnTheForm() {
        GlobalContext.get().loadModules(listOf(module { single<IShopRepository> { ShopRepository(get(), get()).let { shop -> object : IShopRepository by shop {
            override fun getRechargePhoneDetails() = shop.getRechargePhoneDetails().map { it.copy(message = Message("Top-up news", "No fee today", null, null, null)) }
        } } } }))
        val fragment = GlobalContext.get().get<IMonetaRouter>().getMonetaFragment()
        ScreenHost.open(fragment)
        assertEquals("Top-up news", waitFor { fragment.view?.findViewById<TextView>(R.id.messageTitleTextView)?.takeIf { it.isShown }?.text?.toString() })
    }

    // A phone too short for a top-up is refused: the form shows the backend's phone error and offers no top-up.
    @Test
    fun aShortPhoneIsRefusedUnderThePhoneField() {
        val fragment = GlobalContext.get().get<IMonetaRouter>().getMonetaFragment()
        ScreenHost.open(fragment)
        val button = fragment.requireView().findViewById<TextView>(R.id.actionButton)
        waitFor { button.takeIf { it.isEnabled && it.text == "Top up" } }!!
        fragment.requireView().findViewById<EditText>(R.id.phoneEditText).setText("+7 12")
        waitFor { button.takeIf { it.isEnabled } }!!.performClick()

        val note = fragment.requireView().findViewById<TextView>(R.id.phoneHelperTextView)
        assertEquals("Enter the phone's 10 digits after +7", waitFor { note.text?.toString()?.takeIf { it.isNotEmpty() && note.isShown } })
        assertFalse(button.isEnabled)
    }
}
