/*
 * Exercises the market purchase path: product details, the bonus and payment step, the
 * confirmation, and the CheckoutActivity tokenization answered with RESULT_CANCELED. It also
 * covers the payment-method dialog from IMarketRouter. Koin is started with the app's modules plus
 * a module of test bindings, and WorkManager is initialised first. The purchase activity's steps
 * are read through step, which yields a fragment only once it is on top with a view.
 */
package ru.drarerex.market

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.GorodApiStandIn
import backend.ScreenHost
import backend.ScreenHost.Companion.unused
import backend.ScreenHost.Companion.waitFor
import backend.tap
import backend.textView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.drarerex.core.model.network.GorodPaymentMethodType
import ru.drarerex.core.model.network.NextStepPaymentMethod
import ru.drarerex.core.model.network.NextStepPaymentMethods
import ru.drarerex.core.routers.IMarketRouter
import ru.drarerex.managers.di.managersModule
import ru.drarerex.market.databinding.FragmentMarketProductDetailsBinding
import ru.drarerex.market.databinding.FragmentMarketProductDetailsConfirmBinding
import ru.drarerex.market.databinding.FragmentMarketProductDetailsPaymentBinding
import ru.drarerex.market.di.marketModule
import ru.drarerex.market.ui.product_details.ProductDetailsFragment
import ru.drarerex.market.ui.product_details.confirm.ConfirmFragment
import ru.drarerex.market.ui.product_details.payment.PaymentFragment
import ru.drarerex.market.ui.product_details.purchase.ProductDetailsPurchaseActivity
import ru.drarerex.offers.di.offersModule
import ru.drarerex.repo.di.repoModule
import ru.drarerex.storage.di.storageModule
import ru.yoomoney.sdk.kassa.payments.CheckoutActivity

// Market: a product's details, its purchase (bonuses, then the confirmation) and the
// YooKassa tokenization, which the SDK stand-in answers unpaid. Koin as App starts it, the API on the stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductPurchaseTest {

    private val api = GorodApiStandIn()
    /**
     * A getter, so every use asks ApplicationProvider for the application of the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Initialised before startKoin, so a WorkManager.getInstance(app) made while the graph
        // resolves finds an instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Granting both location permissions up front means no screen here meets a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        api.start()
        startKoin {
            androidContext(app)
            // The extra module supplies AppInfo, a widget manager whose update does nothing, and
            // ScreenHost.unused for three routers the graph needs.
            modules(repoModule, storageModule, managersModule, ru.drarerex.di.platformLocationModule, offersModule, marketModule, module {
                single { ru.drarerex.core.model.entity.AppInfo(1, "test") }
                single<ru.drarerex.core.managers.IWidgetManager> { object : ru.drarerex.core.managers.IWidgetManager { override fun updateWidgetData() {} } }
                single { unused<ru.drarerex.core.routers.IHelpRouter>() }
                single { unused<ru.drarerex.core.routers.IGoodsRouter>() }
                single { unused<ru.drarerex.core.routers.ILeClickRouter>() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        api.stop()
    }

    @Test
    fun detailsShowTheProductAndASoldOutOneCannotBeBought() {
        val available = FragmentMarketProductDetailsBinding.bind(ProductDetailsFragment.newInstance(5).also { ScreenHost.open(it) }.requireView())
        // takeIf turns an empty name into null, so waitFor keeps waiting until the details have
        // loaded.
        assertEquals("Product 5", waitFor { available.nameTextView.text?.toString()?.takeIf { it.isNotEmpty() } })
        assertEquals("500", available.bonusesTextView.text.toString())
        assertTrue(available.actionButtonTextView.isEnabled)

        // Product 4 is sold out: the label reads "Sold out", and both the button and its
        // surrounding layout are disabled.
        val soldOut = FragmentMarketProductDetailsBinding.bind(ProductDetailsFragment.newInstance(4).also { ScreenHost.open(it) }.requireView())
        assertEquals("Sold out", waitFor { soldOut.actionButtonTextView.text?.toString()?.takeIf { it.isNotEmpty() } })
        assertFalse(soldOut.actionButtonTextView.isEnabled)
        assertFalse(soldOut.purchaseActionLayout.isEnabled)
    }

    private fun purchase(id: Long) = Robolectric.buildActivity(ProductDetailsPurchaseActivity::class.java,
        ProductDetailsPurchaseActivity.makeIntent(app, id)).setup().get()

    /**
     * Returns the top fragment of the activity only when it is an F whose view exists, else null.
     * F is reified so that is F can be checked at runtime.
     */
    private inline fun <reified F> ProductDetailsPurchaseActivity.step(): F? =
        supportFragmentManager.fragments.lastOrNull()?.takeIf { it is F && it.view != null } as F?

    @Test
    fun bonusesCoverUpToTheRangeAndTheUnpaidTokenizationProcessesNoOrder() {
        val activity = purchase(5)
        val payment = waitFor { activity.step<PaymentFragment>() }!!
        val form = FragmentMarketProductDetailsPaymentBinding.bind(payment.requireView())
        // 500 roubles, of which at most 300 in bonuses: the slider starts at the max and 200 remain to pay
        assertEquals(300, form.seekBar.max)
        assertEquals("300", form.bonusTextView.text.toString())
        assertEquals("200", form.roublesTextView.text.toString())

        form.actionButton.performClick()
        val confirm = FragmentMarketProductDetailsConfirmBinding.bind(waitFor { activity.step<ConfirmFragment>() }!!.requireView())
        // Only the digits are kept, so formatting around the amount does not affect the
        // comparison.
        assertEquals("200", waitFor { confirm.roublesTextView.text?.toString()?.filter(Char::isDigit)?.takeIf { it.isNotEmpty() } })
        assertEquals("300", confirm.bonusTextView.text.toString())
        assertEquals(View.VISIBLE, confirm.bonusLayout.visibility)

        confirm.actionButton.performClick()
        // Confirming starts CheckoutActivity for a result; only its class name is checked.
        val tokenize = waitFor { shadowOf(activity).nextStartedActivityForResult }!!
        assertEquals(CheckoutActivity::class.java.name, tokenize.intent.component?.className)
        // the SDK stand-in closes unpaid: no order payment is processed and the purchase stays open
        shadowOf(activity).receiveResult(tokenize.intent, Activity.RESULT_CANCELED, null)
        // The confirm button becoming enabled again marks that the cancelled result has been
        // handled.
        waitFor { confirm.actionButton.takeIf { it.isEnabled } }
        assertTrue(confirm.actionButton.isEnabled)
        assertTrue(api.processedPayments.isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSoldOutProductsPurchaseShowsTheServersRefusal() {
        val activity = purchase(4)
        // The toast repeats the server's refusal for product 4, and neither purchase step is ever
        // added.
        assertEquals("Product 4 is sold out", waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(activity.supportFragmentManager.fragments.none { it is PaymentFragment || it is ConfirmFragment })
    }

    // The payment-method choice the market's router gives: a tap on a method's name goes to the click area
    // around it, which reports that method.
    @Test
    fun aPaymentMethodIsChosenByTappingIt() {
        val methods = NextStepPaymentMethods("Pay with", listOf(NextStepPaymentMethod("Roubles", GorodPaymentMethodType.ROUBLES),
            NextStepPaymentMethod("Bonuses", GorodPaymentMethodType.BONUSES)))
        val dialog = GlobalContext.get().get<IMarketRouter>().getPaymentMethodsDialogFragment(methods)
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        var chosen: Any? = null
        // The listener is registered before show under "choice_payment_method" and reads the
        // Serializable "payment_method". Because setup() resumed the host, results are delivered
        // immediately.
        host.supportFragmentManager.setFragmentResultListener("choice_payment_method", host) { _, result -> chosen = result.getSerializable("payment_method") }
        dialog.show(host.supportFragmentManager, null)
        tap(waitFor { dialog.view?.let { textView(it, "Bonuses") } }!!)
        // chosen is written from the listener, so waitFor waits until the tap's result arrives.
        assertEquals(GorodPaymentMethodType.BONUSES, waitFor { chosen })
    }

    // A choice of a single method opens the dialog with its title.
    @Test
    fun aChoiceOfOneMethodOpensWithItsTitle() {
        // With a single method the dialog still shows its "Pay with" title.
        val methods = NextStepPaymentMethods("Pay with", listOf(NextStepPaymentMethod("Roubles", GorodPaymentMethodType.ROUBLES)))
        val dialog = GlobalContext.get().get<IMarketRouter>().getPaymentMethodsDialogFragment(methods)
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        dialog.show(host.supportFragmentManager, null)
        assertEquals("Pay with", waitFor { dialog.view?.let { textView(it, "Pay with") } }?.text?.toString())
    }
}
