package ru.drarerex.subsription

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.result.ActivityResult
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.drarerex.subscription.R
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core.routers.ISubscriptionRouter
import ru.drarerex.managers.di.managersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule
import ru.drarerex.subsription.di.subscriptionModule
import ru.drarerex.subsription.ui.SubscriptionViewModel

// Subscription: both screens open through ISubscriptionRouter and load from the API; buying the
// subscription asks to confirm the payment method first, then opens the payment page, and an unpaid
// payment is reported as declined while the subscription stays inactive.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionJobTest {

    private val api = GorodApiStandIn().start()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Only these modules are loaded, plus one that supplies an AppInfo and fills the three
        // routers with ScreenHost.unused().
        startKoin {
            androidContext(app)
            modules(storageModule, managersModule, repoModule, subscriptionModule, module {
                single { AppInfo(1, "test") }
                single<IMarketRouter> { unused() }
                single<IOffersRouter> { unused() }
                single<IHelpRouter> { unused() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    /**
     * The router is looked up again on every access, from the Koin started in setUp.
     */
    private val router get() = GlobalContext.get().get<ISubscriptionRouter>()

    private fun texts(view: View): List<String> = when {
        // Views that are hidden or zero-height are skipped, so only text that actually shows is
        // counted, not text from rows that exist but are not laid out.
        !view.isShown || view.height == 0 -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun subscriptionOpensThroughTheRouterAndShowsTheSubscription() {
        val host = ScreenHost.open(router.getSubscriptionFragment(false))
        // waitFor returns null until the title matches, so a mismatch shows up as a failed
        // equality against null.
        assertEquals("City subscription", waitFor { host.title?.toString()?.takeIf { it == "City subscription" } })
        // The list stands in the refresh layout and shows the subscription.
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { texts(list).takeIf { "City+" in it } } != null)
        // Under it the subscribers' partner coupons: a partner's first ones, then its Show more
        list.scrollToPosition(1)
        val partner = waitFor { (0 until list.childCount).map(list::getChildAt).firstOrNull { "Partner 1" in texts(it) } }!!
        // The nested coupon list is scrolled to position 3 so that its later items, including Show
        // more, get bound.
        val coupons = partner.findViewById<RecyclerView>(R.id.recyclerView).apply { scrollToPosition(3) }
        assertTrue(waitFor { texts(coupons).takeIf { it.containsAll(listOf("Coupon 21", "Show more")) } } != null)
    }

    @Test
    fun settingsOpenThroughTheRouter() {
        val host = ScreenHost.open(router.getSubscriptionSettings())
        assertEquals("Subscription settings", waitFor { host.title?.toString()?.takeIf { it == "Subscription settings" } })
        // The header shows the status and the default card.
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitFor { texts(list).takeIf { it.containsAll(listOf("Status", "Not active", "Payment card", "Card *1234")) } } != null)
    }

    @Test
    fun buyingAsksToConfirmThenPaysAndAnUnpaidPaymentIsDeclined() {
        // The false parameter matches the false given to getSubscriptionFragment above; the
        // autoStart test passes true.
        val vm = GlobalContext.get().get<SubscriptionViewModel> { parametersOf(false) }
        // The metadata must have loaded before the click, because the action button's behaviour
        // depends on it.
        waitFor { vm.metadata.value }
        vm.processActionButtonClick()
        assertEquals("Card *1234", waitFor { vm.openSubscribeConfirmationModal.value }!!.methods!!.single().name)
        // After the click only the confirmation is open, and no payment page yet.
        assertNull(vm.openYooKassa.value)

        // A dialog result with the key payments_confirmation and an empty bundle plays the part of
        // the user confirming the payment method.
        vm.processDialogResult("payments_confirmation", Bundle())
        assertEquals("https://yookassa.example/pay/1", waitFor { vm.openYooKassa.value }!!.confirmationUrl)

        // RESULT_OK only means the payment page was closed; the outcome must still come from the
        // API, which reports the payment as unpaid.
        vm.processResultScreenResult(ActivityResult(Activity.RESULT_OK, null))
        assertEquals("Payment declined", waitFor { vm.openNewPaymentModal.value }!!.title)
        // metadata is read straight after the modal appears, so the status must already be
        // inactive at that point.
        assertEquals(false, vm.metadata.value!!.status!!.active)
    }

    @Test
    fun autoStartBeginsTheBuyingAtOnce() {
        val vm = GlobalContext.get().get<SubscriptionViewModel> { parametersOf(true) }
        // When the parameter is true, the confirmation opens without any processActionButtonClick
        // call.
        assertEquals("Pay by card", waitFor { vm.openSubscribeConfirmationModal.value }!!.title)
    }
}
