/*
 * Drives PaymentReducer with PaymentHandle actions and reads the state each dispatch leaves in a
 * shared StateHandler. Its collaborators are JDK dynamic proxies that answer by method name, so
 * each reducer() call fixes the enabled features, the payment mode and the SBP config for one
 * dispatch. One test runs the card flow over Retrofit against a gateway the test starts; the
 * others build the gateway bodies by hand. Each assertion reads the state written by the dispatch
 * just before it.
 */
package app.reducer

import app.config.Feature
import app.ecom.ext.baseUrl
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import app.payment.api.SdkOptionsRepository
import backend.EcomGatewayStandIn
import cleanup.ClearSdkUtil
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import modern.payments.ecomAndroid.domain.model.request.PaymentOrderRequestBody
import modern.payments.ecomAndroid.domain.model.request.PaymentTokenRequestBody
import modern.payments.ecomAndroid.domain.model.request.SessionIdRequestBody
import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig
import modern.payments.ecomAndroid.domain.model.response.FinishMethodResponseBody
import modern.payments.ecomAndroid.domain.model.response.PaymentOrderResponseBody
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment.PaymentSession
import payment.handle.PaymentHandle
import payment.result.PaymentApi
import payment.result.PaymentError
import payment.state.PaymentState
import payment.state.SPayScreen
import payment.state.StateHandler
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The payment reducer: which screen each gateway answer leads to (StateHandler logs through android.util.Log).
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentReducerTest {

    /**
     * All reducers built in one test share this store, and state() reads whatever the latest
     * dispatch wrote to it.
     */
    private val store = StateHandler()

    /**
     * Every call on the proxy goes to answer with the method name and its arguments. By default
     * answer returns Unit, whatever the method is.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> Unit }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) } as T

    /**
     * The defaults give a new-card-only setup: NEW_CARD enabled, new-card mode and no SBP config.
     */
    private fun reducer(
        enabled: Set<Feature> = setOf(Feature.NEW_CARD),
        mode: PaymentSession.PaymentMode = PaymentSession.PaymentMode.NewCardPaymentMode,
        sbpConfig: EcomSbpConfig? = null,
    ) = PaymentReducer(
        store,
        fake(PaymentSession::class.java) { name, _ -> if (name == "getPaymentMode") mode else null },
        fake(ClearSdkUtil::class.java),
        fake(SdkConfigRepository::class.java) { name, _ -> if (name == "getSbpConfigFlow") MutableStateFlow(sbpConfig) else null },
        fake(SdkOptionsRepository::class.java) { name, args -> name == "isFeatureEnabled" && args!![0] in enabled },
        fake(PaymentFlowApi::class.java),
    )

    private fun state() = store.state.value.peekContent()

    /**
     * Builds a session answer with key and id S1. sbp sets the SBP payload, which is absent by
     * default.
     */
    private fun session(sbp: String? = null) = PaymentHandle.HandleSessionId(SessionIdResponseBody("key", "S1", sbpPayload = sbp))

    @Test
    fun cardPaymentDeclinedByTheGatewayEndsOnTheFailureScreen() = runBlocking {
        // start returns the running gateway, and finally stops it even when an assertion fails.
        // order-1 is registered with amount 10000 before any request is made.
        val gateway = EcomGatewayStandIn().start()
        EcomGatewayStandIn.register("order-1", 10000L)
        try {
            // baseUrl() must point at the started gateway. The three calls run as session id, then
            // token, then order, and each uses the previous answer.
            val api = Retrofit.Builder().baseUrl(baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(PaymentApi::class.java)
            val sessionId = api.requestSessionId(SessionIdRequestBody("troika", "order-1")).body()!!.sessionId
            val token = api.requestPaymentToken(PaymentTokenRequestBody(sessionId, orderId = "order-1", encryptedCardData = "card")).body()!!.paymentToken!!
            val order = api.createPaymentOrder(PaymentOrderRequestBody(token)).body()!!.toModel()

            // In new-card mode the declined order ends on WhilePayment, carrying a SuccessfulError
            // with code 2.
            reducer().dispatch(PaymentHandle.HandlePaymentOrder(order, null))

            val failure = state() as PaymentState.ErrorState.FailureState.WhilePayment
            assertEquals("2", (failure.error as PaymentError.SuccessfulErrorBase.SuccessfulError).errorCode)
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun sessionOpensTheOnlyMethodDirectlyTheSelectionForSeveralAndAFailureForNone() {
        reducer().dispatch(session())
        assertEquals(PaymentState.AddNewCard, state())
        // A single enabled method opens its screen directly: NEW_CARD gives AddNewCard and SPAY
        // gives SPayScreen. BINDING alone still leads to the method selection screen.
        reducer(setOf(Feature.SPAY)).dispatch(session())
        assertEquals(SPayScreen, state())
        reducer(setOf(Feature.BINDING)).dispatch(session())
        assertEquals(PaymentState.PaymentMethodScreen, state())
        // Two enabled methods lead to the selection screen.
        reducer(setOf(Feature.NEW_CARD, Feature.SPAY)).dispatch(session())
        assertEquals(PaymentState.PaymentMethodScreen, state())
        // SBP counts only with a payload and a loaded SBP config.
        reducer(setOf(Feature.SBP), sbpConfig = EcomSbpConfig()).dispatch(session(sbp = "payload"))
        assertEquals(PaymentState.SbpPay, state())
        // The same payload without an SBP config leaves no method at all, so the session ends in
        // NoPaymentMethodsAvailable.
        reducer(setOf(Feature.SBP)).dispatch(session(sbp = "payload"))
        val none = state() as PaymentState.ErrorState.FailureState.WhilePayment
        assertTrue(none.error is PaymentError.ErrorWithDetails.NoPaymentMethodsAvailable)
    }

    @Test
    fun paymentOrderPrefersChallengeThen3dsMethodThenError() {
        val threeDs = PaymentOrderResponseBody(threeDSMethodData = "d", threeDSServerTransId = "t", threeDSMethodUrl = "u", threeDSMethodNotificationUrl = "n")
        // A cReq wins over both the 3DS method fields and the error code, which gives the
        // challenge web view.
        reducer().dispatch(PaymentHandle.HandlePaymentOrder(threeDs.copy(cReq = "c", errorCode = "2"), null))
        assertTrue(state() is PaymentState.ThreeDSWebViewChallenge)
        // Without a cReq, the 3DS method data leads to the method web view, again despite
        // errorCode 2.
        reducer().dispatch(PaymentHandle.HandlePaymentOrder(threeDs.copy(errorCode = "2"), null))
        assertTrue(state() is PaymentState.ThreeDSMethodWebView)
        // Error code 0 with no 3DS data counts as a success.
        reducer().dispatch(PaymentHandle.HandlePaymentOrder(PaymentOrderResponseBody(errorCode = "0"), null))
        assertTrue(state() is PaymentState.OrderStatus.Success)
        // Outside card modes the answer is shown as is, even with an error code.
        reducer(mode = PaymentSession.PaymentMode.SbpPaymentMode).dispatch(PaymentHandle.HandlePaymentOrder(PaymentOrderResponseBody(errorCode = "2"), null))
        assertTrue(state() is PaymentState.OrderStatus.Success)
    }

    @Test
    fun finished3dsMethodFailsOnAnErrorCodeAndOtherwiseChallengesOrSucceeds() {
        // A non-zero error code fails even though acsUrl and cReq are both present.
        reducer().dispatch(PaymentHandle.Handle3dsMethodResult(FinishMethodResponseBody(errorCode = "5", acsUrl = "a", cReq = "c")))
        assertTrue(state() is PaymentState.ErrorState.FailureState.WhilePayment)
        // With code 0, acsUrl and cReq together give the challenge.
        reducer().dispatch(PaymentHandle.Handle3dsMethodResult(FinishMethodResponseBody(errorCode = "0", acsUrl = "a", cReq = "c")))
        assertTrue(state() is PaymentState.ThreeDSWebViewChallenge)
        // acsUrl alone, with no cReq and no error code, is a success carrying null.
        reducer().dispatch(PaymentHandle.Handle3dsMethodResult(FinishMethodResponseBody(acsUrl = "a")))
        assertEquals(PaymentState.OrderStatus.Success(null), state())
    }

    @Test
    fun aPaymentStillProcessingWaitsAndACardChoiceAsksForAToken() = runBlocking {
        // processing = true leaves the order in Waiting rather than in a final status.
        reducer().dispatch(PaymentHandle.HandlePaymentResult(processing = true))
        assertEquals(PaymentState.OrderStatus.Waiting, state())
        // Choosing a card asks for a payment token with its binding id. this is the coroutine
        // scope the action carries.
        reducer().dispatch(PaymentHandle.CardHandle.BindingCard("b1", this))
        assertEquals(PaymentState.ThreeDsEvent.PaymentToken("b1"), state())
        // A new card has no binding id, so the token request carries null.
        reducer().dispatch(PaymentHandle.CardHandle.NewCard(this))
        assertEquals(PaymentState.ThreeDsEvent.PaymentToken(null), state())
    }
}
