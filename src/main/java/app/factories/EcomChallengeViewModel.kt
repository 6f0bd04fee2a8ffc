package app.factories

import analytics2.MetricReporter
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.binding.StatusScreenMarker
import app.event.ThreeDsSdkEvents
import app.payment.api.PaymentFlowApi
import app.payment.api.SdkConfigRepository
import ecom.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import modern.payments.ecomAndroid.domain.model.response.PaymentOrderResponseBody
import modern.payments.ecomAndroid.util.htmlParser.HtmlFormParser
import payment.handle.PaymentHandle
import payment.result.PaymentError
import payment.state.PaymentState
import payment.state.StateStore
import store.ActionDispatcher

/**
 * The ACS challenge page: the challenge request posted to the ACS by a form submitted on load,
 * then the pages the web view shows searched for the ACS answer (CRes for 3DS 2, PaRes for 3DS 1),
 * which finishes the payment.
 */
class EcomChallengeViewModel(
    screenState: StateStore,
    private val reducer: ActionDispatcher,
    configRepository: SdkConfigRepository,
    ecomMetricUtil: MetricReporter,
    private val merchantAnalyticRepository: PaymentFlowApi,
    private val htmlFormParser: HtmlFormParser,
) : BaseViewModel<WebViewState>(configRepository, reducer) {

    /** Set once the answer is found or the page failed; later pages are not handled. */
    @Volatile
    private var challengeFinished = false

    val htmlFlow = screenState.state
        .map { it.peekContent() }
        .filterIsInstance<PaymentState.ThreeDSWebViewChallenge>()
        .map { challengePage(it.paymentOrderResponseBody) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    override fun handleAnalyticalEvent(event: StatusScreenMarker) {
        if (event == ThreeDsSdkEvents.ThreeDsViewShownEvent) {
            viewModelScope.launch(Dispatchers.Default) { merchantAnalyticRepository.retryPayment() }
        }
    }

    override fun handleEvent(event: WebViewState) {
        if (challengeFinished) return
        when (event) {
            is WebViewState.HtmlState -> {
                val cRes = htmlFormParser.extractAllFormsWithCRes(event.html).firstNotNullOfOrNull { it.cresValue }
                val paRes = htmlFormParser.extractAllFormsWithPaRes(event.html).firstNotNullOfOrNull { it.paresValue }
                if (cRes != null || paRes != null) finish(PaymentHandle.HandleFinishChallenge(cRes, paRes))
            }
            is WebViewState.ErrorState -> {
                viewModelScope.launch(Dispatchers.Default) { merchantAnalyticRepository.onPause() }
                val cause = PaymentError.HttpError.WebError(event.error.errorCode.toString(), event.error.description?.toString())
                finish(PaymentHandle.HandleException(PaymentState.ErrorState.FailureState.WhilePayment(cause)))
            }
            // The ACS sent the page on to the merchant's address without a form answer.
            WebViewState.RedirectToTargetUrl -> finish(PaymentHandle.HandleFinishChallenge(null, null))
            WebViewState.LoadingUrl -> Unit
        }
    }

    private fun finish(action: PaymentHandle) {
        challengeFinished = true
        reducer.dispatch(action)
    }

    companion object {
        /**
         * An auto-submitting form posting to acsUrl: creq (3DS 2) when the gateway sent a cReq,
         * else PaReq, MD (the operation) and TermUrl (3DS 1). Null without an acsUrl.
         */
        fun challengePage(body: PaymentOrderResponseBody): String? {
            val acsUrl = body.acsUrl ?: return null
            val fields = if (!body.cReq.isNullOrEmpty()) {
                listOf("creq" to body.cReq)
            } else {
                listOf("PaReq" to body.paReq, "MD" to body.operationId, "TermUrl" to body.termUrl)
            }
            val inputs = fields.joinToString("") { (name, value) ->
                "<input type=\"hidden\" name=\"$name\" value=\"${TextUtils.htmlEncode(value.orEmpty())}\"/>"
            }
            return "<html><body onload=\"document.forms[0].submit()\">" +
                "<form method=\"post\" action=\"${TextUtils.htmlEncode(acsUrl)}\">$inputs</form></body></html>"
        }
    }
}
