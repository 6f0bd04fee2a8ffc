/*
 * Holds the order screen's loaded data and UI state. Session, card list and payment plan responses
 * are cached as fields and also pushed into state flows that the screen observes. The card and
 * plan loaders each store their response and then rebuild orderScreenFlow from the cached card
 * list plus the cached plan, so screen data appears only once a card list with the matching flag
 * is cached. resetByStep clears the cache for one loading step, and derived getters such as
 * sessionId and getMerchantData read from the cached fields.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.domain.model.FraudMonInfo
import spay.sdk.domain.model.HelperScenario
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.OrderScreenOutcome
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PartsPaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.mapToPaymentPlanBnplResponseBody

internal class OrderScreenViewModel(coroutineScope: CoroutineScope) : PaymentState {
    internal var merchantData: MerchantData? = null
    internal var additionalCardsFlag: Boolean? = null

    /**
     * Amount of the first payment in the current screen's BNPL graph; 0 when there is no screen
     * data, plan, graph or payment.
     */
    internal inline val bnplAmount: Long
        get() = orderScreenStateFlow.value
            ?.paymentPlanBnplResponseBody
            ?.graphBnpl
            ?.payments
            ?.firstOrNull()
            ?.amount
            ?: 0L
    /**
     * Cached successful responses; loaders overwrite them and resetByStep clears them, which
     * decides whether orderScreenFlow can be rebuilt.
     */
    internal var sessionResponse: ContentResponse.Success<SessionIdResponseBody?>? = null
    internal var cardsResponse: ContentResponse.Success<ListOfCardsResponseBody?>? = null
    internal var paymentPlanResponse: ContentResponse.Success<PaymentPlanBnplResponseBody?>? = null
    internal var pendingPhone: String? = null
    internal var pendingCode: String? = null
    internal var isExpanded: Boolean = false
    internal var fraudInfo: FraudMonInfo? = null
    internal var retryCount: Int = 0
    internal var helperScenario: HelperScenario? = null
    internal var orderBuilder: RandomIds = RandomIds()

    /**
     * Cleared by the SESSION, LIST_OF_CARDS, PAYMENT_PLAN, CHALLENGE and INIT resets.
     */
    internal val outcomeState: MutableStateFlow<OrderScreenOutcome?> = MutableStateFlow(null)
    internal val isLoading: MutableStateFlow<Boolean?> = MutableStateFlow(true)
    internal val isLoadingFlow: StateFlow<Boolean?> = isLoading.asStateFlow()
    internal val orderScreenFlow: MutableStateFlow<OrderScreenDataResponse?> = MutableStateFlow(null)
    internal val orderScreenStateFlow: StateFlow<OrderScreenDataResponse?> = orderScreenFlow.asStateFlow()
    internal val sessionFlow: MutableStateFlow<ContentResponse.Success<SessionIdResponseBody>?> = MutableStateFlow(null)
    internal val errorFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Both initializers read fields that are still null during construction, so these flows start
     * at null.
     */
    internal val paymentPlanFlow: MutableStateFlow<PaymentPlanBnplResponseBody?> = MutableStateFlow(paymentPlanResponse?.data)
    internal val cardsFlow: MutableStateFlow<ListOfCardsResponseBody?> = MutableStateFlow(cardsResponse?.data)
    internal val bannerListFlow: MutableStateFlow<List<ListOfCardsResponseBody.PromoInfo.BannerData>?> = MutableStateFlow(null)
    internal val merchantInfoFlow: MutableStateFlow<ListOfCardsResponseBody.MerchantInfo?> = MutableStateFlow(null)
    internal val merchantInfoStateFlow: StateFlow<ListOfCardsResponseBody.MerchantInfo?> = merchantInfoFlow.asStateFlow()
    internal val emptyTag: String = ""
    /**
     * LinkedHashSet keeps insertion order and ignores repeated entries.
     */
    internal val visitedSteps: LinkedHashSet<Any?> = LinkedHashSet()
    internal val scenarioIdFlow: MutableStateFlow<String?> = MutableStateFlow("-1")
    /**
     * INIT resets this flow to 0 but leaves the retryCount field as it is.
     */
    internal val retryCountFlow: MutableStateFlow<Int?> = MutableStateFlow(0)
    internal val retryCountStateFlow: StateFlow<Int?> = retryCountFlow.asStateFlow()
    internal val progressFlow: MutableStateFlow<LoadingProgressState> = MutableStateFlow(LoadingProgressState())
    internal val progressStateFlow: StateFlow<LoadingProgressState> = progressFlow.asStateFlow()
    internal val payStrategyFlow: MutableStateFlow<PayStrategy> = MutableStateFlow(PayStrategy.BasePay)
    internal val payStrategyStateFlow: StateFlow<PayStrategy> = payStrategyFlow.asStateFlow()
    internal var lastSessionId: String = ""

    /**
     * Returns the cached card list only if it was stored with the same additional-cards flag; null
     * matches null. Example: after onCardsLoaded(x, true), successIfFlag(false) returns null.
     */
    internal fun successIfFlag(flag: Boolean?): ContentResponse.Success<ListOfCardsResponseBody?>? =
        if (additionalCardsFlag == flag) cardsResponse else null

    /**
     * SESSION, LIST_OF_CARDS and PAYMENT_PLAN each drop their own response plus the outcome.
     * CHALLENGE drops all three responses, the screen data, the pending phone and the error. INIT
     * does all of that and also resets the data flows, expansion, fraud info, retry flow, progress
     * and merchant data; keys not listed do nothing.
     */
    internal fun resetByStep(step: SdkDataKey) {
        when (step) {
            SdkDataKey.SESSION -> {
                sessionResponse = null
                outcomeState.value = null
            }
            SdkDataKey.LIST_OF_CARDS -> {
                cardsResponse = null
                outcomeState.value = null
                errorFlow.value = null
            }
            SdkDataKey.PAYMENT_PLAN -> {
                paymentPlanResponse = null
                outcomeState.value = null
            }
            SdkDataKey.CHALLENGE -> {
                sessionResponse = null
                cardsResponse = null
                paymentPlanResponse = null
                outcomeState.value = null
                updateOrderScreen(null)
                pendingPhone = null
                errorFlow.value = null
            }
            SdkDataKey.INIT -> {
                // tryEmit on a MutableStateFlow always succeeds, so these calls act like setting
                // value.
                paymentPlanFlow.tryEmit(null)
                cardsFlow.tryEmit(null)
                sessionResponse = null
                cardsResponse = null
                paymentPlanResponse = null
                outcomeState.value = null
                updateOrderScreen(null)
                pendingPhone = null
                errorFlow.value = null
                isExpanded = false
                fraudInfo = null
                retryCountFlow.value = 0
                progressFlow.value = LoadingProgressState()
                merchantData = null
            }
            SdkDataKey.MERCHANT_DATA -> merchantData = null
            else -> {}
        }
    }

    /**
     * Caches and emits the plan, then rebuilds the screen data only if the cached card list was
     * stored with the flag false; otherwise orderScreenFlow becomes null. moreThanOneCard is not
     * passed, so it takes its constructor default.
     */
    internal fun onPaymentPlanLoaded(success: ContentResponse.Success<PaymentPlanBnplResponseBody?>) {
        paymentPlanResponse = success
        paymentPlanFlow.tryEmit(success.data)
        orderScreenFlow.value =
            successIfFlag(false)
                ?.data
                ?.let {
                    OrderScreenDataResponse(
                        listOfCardsResponseBody = it,
                        paymentPlanBnplResponseBody = (paymentPlanResponse?.data),
                        spasiboBonusesResponseBody = null,
                    )
                }
    }

    /**
     * The list and flag are stored first, so successIfFlag(additionalCards) below always returns
     * this response; screen data is null only when its data is null.
     */
    internal fun onCardsLoaded(success: ContentResponse.Success<ListOfCardsResponseBody?>, additionalCards: Boolean?) {
        cardsResponse = success
        additionalCardsFlag = additionalCards
        bannerListFlow.value = success.data?.promoInfo?.bannerList
        merchantInfoFlow.value = success.data?.merchantInfo
        cardsFlow.tryEmit(
            cardsResponse?.data,
        )
        orderScreenFlow.value =
            successIfFlag(additionalCards)
                ?.data
                ?.let {
                    OrderScreenDataResponse(
                        listOfCardsResponseBody = it,
                        paymentPlanBnplResponseBody = paymentPlanResponse?.data,
                        spasiboBonusesResponseBody = null,
                        moreThanOneCard = orderScreenStateFlow.value?.moreThanOneCard == true ||
                            (
                                (
                                    it.paymentToolInfo.additionalCards == true ||
                                        (it.paymentToolInfo.toolList?.size ?: 0) > 1
                                    ) &&
                                    (it.paymentToolInfo.additionalCards ?: true)
                                ),
                    )
                }
    }

    /**
     * Null clears the screen data. Otherwise the fields are copied onto the current value, so if
     * orderScreenFlow is null it stays null; moreThanOneCard comes from the new list only.
     */
    internal fun updateOrderScreen(listOfCard: OrderScreenDataResponse?) {
        if (listOfCard == null) {
            orderScreenFlow.value = null
            return
        }

        orderScreenFlow.value =
            orderScreenStateFlow.value?.copy(
                listOfCardsResponseBody = listOfCard.listOfCardsResponseBody,
                paymentPlanBnplResponseBody = listOfCard.paymentPlanBnplResponseBody,
                spasiboBonusesResponseBody = listOfCard.spasiboBonusesResponseBody,
                moreThanOneCard = listOfCard.listOfCardsResponseBody.paymentToolInfo.additionalCards == true ||
                    (listOfCard.listOfCardsResponseBody.paymentToolInfo.toolList?.size ?: 0) > 1,
            )
    }

    /**
     * Maps the parts plan to the regular plan type, wraps it as a success and then follows the
     * same steps as onPaymentPlanLoaded.
     */
    internal fun onPartsPlanLoaded(response: PartsPaymentPlanBnplResponseBody) {
        val mapped = response.mapToPaymentPlanBnplResponseBody()

        val success = ContentResponse.Success<PaymentPlanBnplResponseBody?>(mapped)

        paymentPlanResponse = success
        paymentPlanFlow.tryEmit(success.data)
        orderScreenFlow.value =
            successIfFlag(false)
                ?.data
                ?.let {
                    OrderScreenDataResponse(
                        listOfCardsResponseBody = it,
                        paymentPlanBnplResponseBody = paymentPlanResponse?.data,
                        spasiboBonusesResponseBody = null,
                    )
                }
    }

    internal val toolList2: List<ListOfCardsResponseBody.PaymentToolInfo.Tool>?
        get() = cardsResponse?.data?.paymentToolInfo?.let {
            it.toolList
        }

    /**
     * A missing merchantData throws MerchantDataNotFoundException, which runCatching turns into
     * null.
     */
    internal val getMerchantData: MerchantData?
        get() = runCatching { merchantData ?: throw MerchantDataNotFoundException }.getOrNull()

    internal val payStrategy: PayStrategy get() = payStrategyStateFlow.value

    /**
     * Falls back to "-1" when there is no session response or its data is null.
     */
    internal val sessionId: String get() = sessionResponse?.data?.let { sessionIdResponseBody: SessionIdResponseBody -> sessionIdResponseBody.sessionId } ?: "-1"

    internal val sessionIdResponseBody: SessionIdResponseBody? get() = sessionResponse?.data
}
