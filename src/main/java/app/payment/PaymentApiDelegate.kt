/*
 * Implements PaymentApi by forwarding each call to the httpClient of the given
 * NetworkSecurityConfig and returning its ApiResponse unchanged. Most calls pass their body
 * through as is, but listOfCards clears the session id first, payOnline reformats the bonus sum,
 * and spasiboBonuses picks a balance version. Both bonus rules read the merchant's feature modes
 * through PayChecks.hasMode on the same MerchantStore, so BOTH or S_BONUSES_V2 select the v2
 * behaviour in each of them.
 */
package app.payment

import spay.sdk.domain.model.request.BindingSessionIdRequestBody
import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.request.CreateOtpSdkRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingOtpRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentOrderRequestBody
import spay.sdk.domain.model.request.PaymentTokenRequestBody
import spay.sdk.domain.model.request.SdkAuthRequestBody
import spay.sdk.domain.model.request.SessionIdRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody
import spay.sdk.domain.model.response.SPaySdkConfig
import spay.sdk.domain.model.response.SdkAuthResponseBody

class PaymentApiDelegate(
    private val api: NetworkSecurityConfig,
    private val features: MerchantStore
) : PaymentApi {
    override suspend fun fetchConfig(): ApiResponse<SPaySdkConfig?> = api.httpClient.fetchConfig()

    override suspend fun sdkAuth(body: SdkAuthRequestBody): ApiResponse<SdkAuthResponseBody?> =
        api.httpClient.sdkAuth(body)

    override suspend fun createOtpSdk(body: CreateOtpSdkRequestBody): ApiResponse<GenericResponseBody?> =
        api.httpClient.createOtpSdk(body)

    override suspend fun createBindingOtp(body: CreateBindingOtpRequestBody): ApiResponse<CreateBindingOtpResponseBody?> =
        api.httpClient.createBindingOtp(body)

    override suspend fun sessionId(body: SessionIdRequestBody): ApiResponse<SessionIdResponseBody?> =
        api.httpClient.sessionId(body)

    override suspend fun listOfCards(body: ListOfCardsRequestBody): ApiResponse<ListOfCardsResponseBody?> {
        // The session id is always sent as null for this call, whatever the caller set, while
        // listOfCardsAll passes its body unchanged.
        val correctedBody = body.copy(sessionId = null)
        return api.httpClient.listOfCards(correctedBody)
    }

    override suspend fun payBindingOtp(body: PayBindingOtpRequestBody): ApiResponse<PayOnlineResponseBody?> =
        api.httpClient.payBindingOtp(body)

    override suspend fun paymentOrder(body: PaymentOrderRequestBody): ApiResponse<PaymentOrderResponseBody?> =
        api.httpClient.paymentOrder(body)

    override suspend fun listOfCardsAll(body: ListOfCardsRequestBody): ApiResponse<ListOfCardsAllResponseBody?> =
        api.httpClient.listOfCardsAll(body)

    override suspend fun bindingSessionId(body: BindingSessionIdRequestBody): ApiResponse<BindingSessionIdResponseBody?> =
        api.httpClient.bindingSessionId(body)

    override suspend fun confirmOtp(body: ConfirmOtpRequestBody): ApiResponse<GenericResponseBody?> =
        api.httpClient.confirmOtp(body)

    override suspend fun payOnline(body: PayOnlineRequestBody): ApiResponse<PayOnlineResponseBody?> {
        // With the v2 bonus modes the bonus sum is sent as a decimal string, otherwise as an integer
        val correctedBody = body.sumBonuses?.run {
            if (PayChecks.hasMode(features, BonusMode.BOTH) || PayChecks.hasMode(
                    features,
                    BonusMode.S_BONUSES_V2
                )
            ) {
                // The value's string form is left-padded to at least three digits and a dot goes
                // before the last two, reading it as hundredths: 5 becomes "005" and then "0.05",
                // and 12345 becomes "123.45".
                body.copy(sumBonuses = StringBuilder(toString().padStart(3, '0')).apply {
                    // Padding to three characters keeps length - 2 at one or more, so the dot
                    // never comes first.
                    insert(length - 2, '.')
                }.toString())
            } else {
                // toInt throws NumberFormatException if the string form is not a plain integer,
                // such as "1.50" or a value outside Int range.
                body.copy(sumBonuses = this.toString().toInt())
            }
        } ?: body
        return api.httpClient.payOnline(correctedBody)
    }

    override suspend fun paymentToken(body: PaymentTokenRequestBody): ApiResponse<PayOnlineResponseBody?> =
        api.httpClient.paymentToken(body)

    override suspend fun bnplPlan(body: PaymentBnplPlanRequestBody): ApiResponse<PaymentBnplPlanResponseBody?> =
        api.httpClient.bnplPlan(body)

    override suspend fun bnplPlanStatus(body: PaymentBnplPlanRequestBody): ApiResponse<PaymentBnplPlanStatusResponseBody?> =
        api.httpClient.bnplPlanStatus(body)

    override suspend fun confirmBindingOtp(body: ConfirmBindingOtpRequestBody): ApiResponse<ListOfCardsResponseBody?> =
        api.httpClient.confirmBindingOtp(body)

    override suspend fun spasiboBonuses(body: SpasiboBonusesRequestBody): ApiResponse<SpasiboBonusesResponseBody> {
        // v2 is chosen when BOTH or S_BONUSES_V2 is on, the same test that makes payOnline send a
        // decimal string.
        var balanceVersion: String? =
            if (PayChecks.hasMode(features, BonusMode.BOTH) || PayChecks.hasMode(
                    features,
                    BonusMode.S_BONUSES_V2
                )
            )
                "v2" else null
        // v1 is checked only when neither v2 mode is on; with no bonus mode at all, the call
        // throws IllegalArgumentException before any request is made.
        if (balanceVersion == null)
            balanceVersion = if (PayChecks.hasMode(features, BonusMode.S_BONUSES_V1))
                "v1"
            else
                throw IllegalArgumentException("SBonuses Feature disabled")
        // The chosen version string goes to the versioned client call together with the body.
        return api.httpClient.spasiboBonusesVersion(body, balanceVersion)
    }

    /**
     * Unlike the other methods this returns nothing, so the caller gets no ApiResponse.
     */
    override suspend fun paymentTokenWithCallback(body: PaymentTokenRequestBody) {
        api.httpClient.paymentTokenWithCallback(body)
    }
}
