/*
 * Builds a PaymentMethodViewModel on a fresh EcomGraph with chosen features enabled and a session
 * holding one saved card and an SBP payload. It then reads the methods the screen state lists and
 * the actions the model dispatched. listed() collects the screen state on the main dispatcher and
 * idles the Robolectric main looper, so the model's work runs before anything is read.
 */
package app.rendaren

import android.app.Application
import android.os.Looper
import analytics.FeatureRepositoryImpl
import app.config.Feature
import app.di.EcomGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import model.paymode.NewCardPayItem
import model.paymode.PayModeSPayItem
import model.paymode.PayModeSbpItem
import modern.payments.ecomAndroid.domain.model.EcomBindingInfo
import modern.payments.ecomAndroid.domain.model.feature.EcomFeatureParam
import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.handle.PaymentHandle
import payment.result.PaymentError
import payment.result.Result
import paymode.BindingItem
import sbp.SbpConfigOnly
import session.DefaultPaymentSession
import store.ActionDispatcher

// Which methods the payment-mode screen lists: new card, SberPay, saved cards, then SBP, each only
// when enabled (SBP also needs a payload, the merchant's consent and a loaded bank list); a lone
// new card goes straight to card entry and no method at all ends the payment with an error.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodViewModelTest {

    private val card = EcomBindingInfo("b1", "2200 **** 1234", "12/30", "Bank", "https://logo.test/card.png")

    /**
     * Returns the listed items paired with the actions dispatched during collection. sbpConfig
     * defaults to a default-constructed config, and null means no config was loaded.
     */
    private fun listed(vararg features: Feature, sbpConfig: EcomSbpConfig? = EcomSbpConfig()): Pair<List<Any>, List<PaymentHandle>> {
        val graph = EcomGraph(RuntimeEnvironment.getApplication())
        val options = graph.sdkOptionsRepository as FeatureRepositoryImpl
        options.disableFeatures(emptyList()) // as EcomSdk.setup does: the merchant turns none off
        // Each feature passed is switched on as enabled by the system, and no other feature is
        // enabled here.
        features.forEach { options.setFeatureFlag(it, EcomFeatureParam.ENABLED_BY_SYSTEM, true) }
        val session = DefaultPaymentSession()
        // The session answer succeeds with one binding and an SBP payload, so the features passed
        // decide what is listed.
        session.handleSessionIdResult(Result.Success(SessionIdResponseBody("key", "s1", bindings = listOf(card), sbpPayload = "https://qr.nspk.ru/AD1")))
        val dispatched = mutableListOf<PaymentHandle>()
        // The dispatcher records actions instead of running them, which lets the test see the jump
        // to card entry and the error.
        val viewModel = PaymentMethodViewModel(
            object : ActionDispatcher { override fun dispatch(action: PaymentHandle) { dispatched += action } },
            SbpConfigOnly(sbpConfig), session, options, graph.metricReporter, graph.paymentFlowApi, graph.uiStyleProvider,
        )
        // The scope is cancelled once the looper is idle, which stops the collection before the
        // state value is read.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.getScreenState().collect {} }
        shadowOf(Looper.getMainLooper()).idle()
        screen.cancel()
        return viewModel.getScreenState().value.paymentMethods to dispatched
    }

    @Test
    fun enabledMethodsAreListedInTheirOrder() {
        val all = listed(Feature.SBP, Feature.BINDING, Feature.SPAY, Feature.NEW_CARD)
        assertEquals(listOf(NewCardPayItem, PayModeSPayItem, BindingItem("b1", "2200 **** 1234", "https://logo.test/card.png"), PayModeSbpItem), all.first)
        // Without an SBP config the SBP row is dropped even though SBP is enabled. The saved card
        // is absent because BINDING is not passed.
        assertEquals(listOf(NewCardPayItem, PayModeSPayItem), listed(Feature.SBP, Feature.SPAY, Feature.NEW_CARD, sbpConfig = null).first)
    }

    @Test
    fun aLoneNewCardOpensCardEntryAndNoMethodIsAnError() {
        val newCardOnly = listed(Feature.NEW_CARD)
        // With only NEW_CARD the list stays empty, and the single dispatched action is the jump to
        // card entry.
        assertTrue(newCardOnly.first.isEmpty())
        assertEquals(listOf(PaymentHandle.HandleAddNewCard), newCardOnly.second)
        val none = listed()
        assertTrue(none.first.isEmpty())
        // single() also asserts that exactly one action, the error, was dispatched.
        val error = (none.second.single() as PaymentHandle.HandleException).exception.error
        assertTrue(error is PaymentError.ErrorWithDetails.NoPaymentMethodsAvailable)
    }
}
