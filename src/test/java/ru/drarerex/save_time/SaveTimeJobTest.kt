/*
 * Drives the save-time screens and presenters through Koin, built from the storage, managers, repo
 * and save-time modules plus a fixed AppInfo, against a GorodApiStandIn that each test instance
 * starts when it is built and that tearDown stops. Presenters get proxy views from view(). These
 * proxies log every interface call as a name with its arguments into calls, and waitCall polls
 * that log for the latest call of a given name. Tests that need real widgets open fragments
 * through ScreenHost and read their views directly. Koin must be started in setUp before any
 * GlobalContext lookup, and stopped afterwards so the next test can start it again.
 */
package ru.drarerex.save_time

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.model.network.SaveTimeCart
import ru.drarerex.core.model.network.SaveTimeConfirmation
import ru.drarerex.core.model.network.SaveTimeOrderMetadata
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.ISaveTimeRouter
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.save_time.di.saveTimeModule
import ru.drarerex.save_time.ui.basket.ISaveTimeBasketFragment
import ru.drarerex.save_time.ui.basket.SaveTimeBasketPresenter
import ru.drarerex.save_time.ui.card.ISaveTimeCardFragment
import ru.drarerex.save_time.ui.card.SaveTimeCardPresenter
import ru.drarerex.save_time.ui.order.ISaveTimeOrderFragment
import ru.drarerex.save_time.ui.order.SaveTimeOrderFragment
import ru.drarerex.save_time.ui.order.SaveTimeOrderPresenter
import ru.drarerex.save_time.ui.payment.ISaveTimePaymentFragment
import ru.drarerex.save_time.ui.payment.SaveTimePaymentPresenter
import ru.drarerex.save_time.ui.payment_confirm.ISaveTimePaymentConfirmFragment
import ru.drarerex.save_time.ui.payment_confirm.SaveTimePaymentConfirmPresenter
import ru.drarerex.storage.di.storageModule

// Save time: the dashboard opens through ISaveTimeRouter and shows the delivery address; the
// order form is checked by the server (recipient's name, phone) before the amount to pay opens; the
// order needs every agreement and only opens the payment page, and a payment page left unpaid shows
// no success. A product added from its card is in the basket, whose total takes up to half in bonuses.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveTimeJobTest {

    /**
     * Started in the property initialiser, before setUp runs; JUnit builds a fresh instance for
     * each test, so each test gets its own server.
     */
    private val api = GorodApiStandIn().start()
    /**
     * Proxy view calls in the order they happened, each a method name paired with its arguments,
     * or an empty list when the method has none.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val views = mutableListOf<Any>() // Moxy holds attached views weakly: kept here so GC can't drop them

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Set up before startKoin, so any WorkManager lookup made while the graph is built or used
        // finds the test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        startKoin {
            androidContext(app)
            // The inline module supplies what the listed modules need from outside them: an
            // AppInfo with fixed values and an IHelpRouter from unused(), so the graph resolves
            // without a real help router.
            modules(storageModule, managersModule, repoModule, saveTimeModule, module {
                single { AppInfo(1, "test") }
                single<IHelpRouter> { unused() }
            })
        }
    }

    @After
    fun tearDown() {
        // stopKoin clears the global context; without it the next test's startKoin would find a
        // Koin application already started.
        stopKoin()
        api.stop()
    }

    /** A view that records what the presenter asks of it. */
    private inline fun <reified V> view(): V = Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { p, m, a ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(p)
            "equals" -> p === a?.get(0)
            "toString" -> "view"
            else -> { calls += m.name to a.orEmpty().toList(); null }
        }
    }.also { views += it } as V

    // The first request of a run can take longer than one waitFor (client set-up), so up to three.
    private fun waitCall(name: String) = (1..3).firstNotNullOfOrNull { waitFor { calls.lastOrNull { it.first == name }?.second } }

    @Test
    fun dashboardOpensThroughTheRouterWithTheDeliveryAddress() {
        // The fragment comes from the ISaveTimeRouter in the graph, the way other screens obtain
        // it, not from a constructor.
        val fragment = GlobalContext.get().get<ISaveTimeRouter>().getSaveTimeFragment()
        ScreenHost.open(fragment)
        val address = fragment.requireView().findViewById<TextView>(R.id.addressValueTextView)
        // The address arrives asynchronously, so waitFor keeps reading the TextView until its text
        // is non-empty.
        assertEquals("Tverskaya 1", waitFor { address.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun orderFormIsCheckedBeforeThePaymentOpens() {
        val presenter = GlobalContext.get().get<SaveTimeOrderPresenter>()
        presenter.attachView(view<ISaveTimeOrderFragment>())
        // Waiting for the first bindView makes sure the form's data has arrived before sendOrder
        // runs.
        waitCall("bindView")
        // Sent with an empty form, so the first failure reported is the missing name, not the
        // phone.
        presenter.sendOrder()
        assertEquals(listOf("Enter the recipient's name"), waitCall("showAlert"))
        presenter.processNameChange("Ann")
        // A 4-digit phone is still short of 11 digits, so the next send must fail on the phone now
        // that the name is set.
        presenter.processPhoneChange("7999")
        // Cleared so that waitCall cannot return the earlier name alert before the phone alert
        // arrives.
        calls.clear()
        presenter.sendOrder()
        assertEquals(listOf("The phone has 11 digits"), waitCall("showAlert"))
        // Exactly 11 digits, which passes the phone check.
        presenter.processPhoneChange("79990001122")
        presenter.sendOrder()
        // The second argument of openPaymentScreen must be 7L, the same number the payment tests
        // below set as cartId.
        assertEquals(7L, waitCall("openPaymentScreen")!![1])
    }

    @Test
    fun aProductAddedFromItsCardIsInTheBasketAndItsTotalIsCheckedForBonuses() {
        // productId is set before attachView because showProduct is awaited straight after the
        // view attaches.
        val card = GlobalContext.get().get<SaveTimeCardPresenter>().apply { productId = 3 }
        card.attachView(view<ISaveTimeCardFragment>())
        assertEquals("Apples", (waitCall("showProduct")!![0] as SaveTimeProduct).name)
        // This wait only pauses until a basket counter of 1 is shown; its result is not asserted.
        card.processActionClick()
        waitFor { calls.lastOrNull { it.first == "showBasketCounter" && it.second == listOf(1) } }

        GlobalContext.get().get<SaveTimeBasketPresenter>().run { attachView(view<ISaveTimeBasketFragment>()); loadBasket() } // as the basket screen does
        assertEquals(listOf("Apples"), (waitCall("showBasket")!![0] as SaveTimeCart).items!!.map { it.goods?.name })

        val payment = GlobalContext.get().get<SaveTimePaymentPresenter>().apply { cartId = 7 }
        payment.attachView(view<ISaveTimePaymentFragment>())
        payment.setBonuses(100) // half of the 180 ₽ order at most
        payment.processActionClick()
        // 100 is over the cap: half of 180 is 90, so the presenter reports the allowed range 0 to
        // 90 instead of going on to confirmation.
        assertEquals(listOf("From 0 to 90 bonuses"), waitCall("showError"))
        payment.setBonuses(90)
        payment.processActionClick()
        assertEquals("189", (waitCall("openPaymentConfirm")!![0] as SaveTimeConfirmation).roubles)
    }

    @Test
    fun orderNeedsTheAgreementAndAnUnpaidPaymentShowsNoSuccess() {
        val presenter = GlobalContext.get().get<SaveTimePaymentConfirmPresenter>()
        // Gson fills only the agreements list with one named agreement; every other field of the
        // confirmation stays null.
        val agreement = Gson().fromJson("""{"agreements":[{"name":"rules"}]}""", SaveTimeConfirmation::class.java)
        presenter.cartId = 7
        // cartId and confirmation are set before attachView, so both are in place when the view
        // attaches.
        presenter.confirmation = agreement
        presenter.attachView(view<ISaveTimePaymentConfirmFragment>())
        // No agreement is ticked yet, so the action is refused with an error naming the rules.
        presenter.processActionClick()
        assertEquals(listOf("Accept the rules"), waitCall("showError"))

        // Ticks the one parsed agreement, after which the same action goes on to open the payment
        // page.
        presenter.processCheckBoxClick(agreement.agreements!!.single(), true)
        presenter.processActionClick()
        assertEquals(listOf("https://tinkoff.example/pay/7"), waitCall("openTinkoff"))

        // false means the payment page was closed without paying, after which the presenter is
        // expected to call openDashboard with no arguments.
        presenter.processPaymentResult(false)
        assertFalse(calls.any { it.first == "showPaymentSuccess" })
        assertEquals(emptyList<Any?>(), waitCall("openDashboard"))
    }

    // A delivery day the server gives without intervals: the order form's time picker still opens.
    @Test
    fun aDeliveryDayWithoutIntervalsOpensTheTimePicker() {
        // A real fragment is used here rather than a proxy view, because the test clicks a widget
        // and then looks for the dialog.
        val order = SaveTimeOrderFragment.newInstance()
        ScreenHost.open(order)
        (1..3).firstNotNullOfOrNull { waitFor { order.view?.findViewById<TextView>(R.id.amountValueTextView)?.text?.toString()?.takeIf { it.isNotEmpty() } } }!!
        // bindView is called directly with data whose only regular day has an empty options list,
        // and with null as the second argument.
        order.bindView(Gson().fromJson("""{"delivery":{"regular":[{"name":"Today","options":[]}],"current":{"name":"Today"}}}""", SaveTimeOrderMetadata::class.java), null)
        // The replace text inside the regular delivery radio view is what opens the time picker.
        order.requireView().findViewById<View>(R.id.regularRadioView).findViewById<View>(R.id.replaceTextView).performClick()
        // ShadowAlertDialog keeps the latest dialog created; a null or closed dialog fails the
        // test.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true)
    }
}
