/*
 * Fetches a session id and turns the result into a payment handle for the store. getRequest waits
 * for the first non-null merchant data and builds the request body from it. performRequest then
 * runs the steps in order on the given dispatcher: it sets a waiting state, reports an appear
 * metric and loads the SDK config. After that it sends the request, passes the raw result to the
 * payment session, dispatches a success or failure handle and reports a disappear metric. mapError
 * wraps any error as the session-id failure state.
 */
package sessionid

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.payment.api.PaymentApi
import app.payment.api.SdkConfigRepository
import app.store.MerchantDataStore
import metrics.MetricActionType
import analytics2.MetricReporter
import metrics.MetricView
import modern.payments.ecomAndroid.domain.model.MerchantInitialData
import modern.payments.ecomAndroid.domain.model.request.SessionIdRequestBody
import modern.payments.ecomAndroid.domain.model.response.SessionIdResponseBody
import payment.PaymentSession
import metrics.SessionIdMethod
import payment.handle.PaymentHandle
import payment.result.PaymentError
import payment.result.Result
import payment.state.PaymentState
import payment.state.StateStore
import store.ActionDispatcher

internal class SessionIdUseCaseImpl(
    private val apiRepository: PaymentApi,
    private val reducer: ActionDispatcher,
    private val merchantDataProvider: MerchantDataStore,
    private val stateHandler: StateStore,
    private val appDataRepository: PaymentSession,
    private val metricUtil: MetricReporter,
    private val configRepository: SdkConfigRepository
) : SessionIdUseCase {

    override suspend fun getRequest(): SessionIdRequestBody {
        // Suspends until merchant data emits a non-null value, then uses only that first value and
        // ignores later updates.
        val merchantData: MerchantInitialData =
            merchantDataProvider.merchantData.filterNotNull().first()
        return SessionIdRequestBody(
            merchantLogin = merchantData.merchantLogin,
            orderId = merchantData.bankInvoiceId
        )
    }

    override suspend fun performRequest(data: SessionIdRequestBody, context: CoroutineDispatcher) {
        // Runs on the given dispatcher as a child of the calling coroutine, so cancelling the
        // caller cancels this work.
        withContext(context) {
            // The waiting state is set before the config load and the network call, so it is in
            // place while both run.
            stateHandler.setState(
                PaymentState.ThreeDsEvent.JustASecond()
            )
            metricUtil.report(
                MetricReporter.MetricEvent(SessionIdMethod.AUTH_VIEW_APPEARED, MetricView.AUTH_VIEW, MetricActionType.LC)
            )
            configRepository.loadSdkConfig()

            val responseResult: Result<SessionIdResponseBody> =
                apiRepository.requestSessionId(sessionIdRequestBody = data)

            // The session receives the raw result before the handle is dispatched, for failures as
            // well as successes.
            appDataRepository.handleSessionIdResult(responseResult)
            // A failure's error goes through handleErrorBody into HandleException, while a success
            // carries the response body into HandleSessionId.
            val handle: PaymentHandle = when (responseResult) {
                is Result.Failure -> PaymentHandle.HandleException(
                    handleErrorBody(data, responseResult.error, context)
                )
                is Result.Success -> PaymentHandle.HandleSessionId(responseResult.data)
            }
            reducer.dispatch(handle)
            // Reported only after dispatch, so an exception in an earlier step skips this metric.
            metricUtil.report(
                MetricReporter.MetricEvent(SessionIdMethod.AUTH_VIEW_DISAPPEARED, MetricView.AUTH_VIEW, MetricActionType.LC)
            )
        }
    }

    /**
     * Every error from this use case becomes the WhileSessionId failure state.
     */
    override fun mapError(error: PaymentError): PaymentState.ErrorState.FailureState =
        PaymentState.ErrorState.FailureState.WhileSessionId(
            error = error
        )
}
