/*
 * Loads and interprets the order screen data. loadOrderScreen picks the card list flow or the
 * payment account flow by pay strategy and hands it to OrderScreenCollector. mapOutcome turns each
 * OrderScreenOutcome into the next ToolSelectionState screen state, stores accepted responses in
 * the OrderScreenViewModel and picks a default card through updateSelectedTool. fetchBnplPlan
 * separately requests an instalment plan for the four and six part methods.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import spay.sdk.domain.model.BnplMethod
import spay.sdk.domain.model.OrderScreenOutcome
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import timber.log.Timber

internal class OrderScreenInteractor(
    val orderUseCase: PaymentStatusFlow,
    val paymentAccountUseCase: PaymentAccountUseCase,
    val bnplRepository: BnplRepository,
    val orderMapper: OrderMapper,
    val stateStore: PaymentState,
    val viewStateHolder: ViewStateHolder,
    val navigator: ScreenNavigator,
    val analytics: AnalyticsSender,
) {

    suspend fun fetchBnplPlan(
        phoneNumber: String,
        request: PaymentBnplPlanRequestBody?,
    ): Flow<*>? {
        // Gives null for every strategy other than SixPartPayment and FourPartPayment, including
        // when the strategy is not a BnplMethod, because the as? cast then yields null.
        return when ((stateStore as OrderScreenViewModel).getPayStrategy() as? BnplMethod) {
            is BnplMethod.SixPartPayment, is BnplMethod.FourPartPayment -> {
                // A null request does not reach the repository; it yields a flow built from
                // BnplPlanFallback instead.
                request?.run {
                    bnplRepository.fetch(
                        BnplRequest(
                            phone = phoneNumber,
                            body = this
                        ),
                        Dispatchers.IO
                    )
                } ?: flow(BnplPlanFallback())
            }
            else -> null
        }
    }

    /**
     * Загружает данные экрана заказа: список карт или платежный счет, в зависимости от стратегии оплаты.
     */
    suspend fun loadOrderScreen(
        params: OrderScreenParams,
        dispatcher: CoroutineDispatcher,
    ) {
        // Every strategy except PayWithPaymentAccount loads through orderUseCase, and both
        // branches send the same AccountRequest on Dispatchers.IO.
        val res = if ((stateStore as OrderScreenViewModel).getPayStrategy() !is PayStrategy.PayWithPaymentAccount) {
            orderUseCase.createFlow(
                AccountRequest(params.orderNumber, params.orderId),
                Dispatchers.IO
            )
        } else {
            paymentAccountUseCase.fetch(
                AccountRequest(params.orderNumber, params.orderId),
                Dispatchers.IO
            )
        }

        // coroutineScope returns only after OrderScreenCollector and any children it starts have
        // completed, and it rethrows their failures.
        coroutineScope(OrderScreenCollector(params, this, res, dispatcher))
    }

    fun mapOutcome(
        params: OrderScreenParams,
        outcome: OrderScreenOutcome,
        dispatcher: CoroutineDispatcher,
    ): ScreenState {
        // Branches are tried in order. Cards with Spasibo data win over BNPL data, and the loading
        // and network error flags are checked only when neither success pair matched.
        return when {
            (outcome.listCardsOutcome is ListOfCardsResult) && (outcome.spasiboOutcome is SpasiboResult) -> {
                val firstOrderScreenOutcome = OrderScreenDataResponse(
                    (outcome.listCardsOutcome as ListOfCardsResult).body,
                    null,
                    (outcome.spasiboOutcome as SpasiboResult).body,
                )
                updateSelectedTool(outcome.listCardsOutcome as ListOfCardsResult)
                (stateStore as OrderScreenViewModel).updateOrderScreen(firstOrderScreenOutcome)
                (viewStateHolder as ToolSelectionState).currentState().copy(
                    content = OrderScreenContent(DefaultNetworkState)
                )
            }
            (outcome.listCardsOutcome is ListOfCardsResult) && (outcome.bnplOutcome is BnplResult) -> {
                // With BNPL enabled, the offer is kept only if some card covers the first
                // instalment. Cards without amountData, or a plan without payments, never pass.
                // For a first payment of 2500, cards of 1000 and 3000 keep the offer. Cards of
                // 1000 and 2000 return NoSuitableCardsContent as an error, and neither the stored
                // order screen nor the selected card is changed.
                val firstOrderScreenOutcome = if ((outcome.bnplOutcome as BnplResult).body.isBnplEnabled) {
                    val payments = (outcome.bnplOutcome as BnplResult).body.graphBnpl?.payments
                    val filteredTools = (outcome.listCardsOutcome as ListOfCardsResult).body.paymentToolInfo.toolList?.filter {
                        it.amountData?.amount?.let { amount ->
                            val payment = payments?.firstOrNull()
                            payment != null && amount >= payment.amount
                        } ?: false
                    }
                    if (filteredTools != null && filteredTools.isNotEmpty()) {
                        OrderScreenDataResponse(
                            (outcome.listCardsOutcome as ListOfCardsResult).body,
                            (outcome.bnplOutcome as BnplResult).body,
                            null,
                        )
                    } else {
                        return (viewStateHolder as ToolSelectionState).currentState()
                            .copy(
                                content = NoSuitableCardsContent,
                                isError = true
                            )
                    }
                } else {
                    // BNPL disabled: only the card list is stored, and the BNPL body is dropped.
                    OrderScreenDataResponse((outcome.listCardsOutcome as ListOfCardsResult).body, null, null)
                }
                // The card is selected before the response is stored. PayWithPartsOnly then shows
                // PartsOnlyContent, and every other strategy shows the normal order content.
                updateSelectedTool(outcome.listCardsOutcome as ListOfCardsResult)
                (stateStore as OrderScreenViewModel).updateOrderScreen(firstOrderScreenOutcome)
                (viewStateHolder as ToolSelectionState).currentState().copy(
                    content = if ((stateStore as OrderScreenViewModel).getPayStrategy() == PayStrategy.PayWithPartsOnly) PartsOnlyContent else OrderScreenContent(
                        DefaultNetworkState)
                )
            }
            // While loading, the card list outcome itself becomes the content, without the error
            // flag.
            outcome.isLoading -> {
                (viewStateHolder as ToolSelectionState).currentState().copy(content = outcome.listCardsOutcome)
            }
            // RetryAction is built from this interactor, params and dispatcher for the network
            // error screen.
            outcome.isNetworkError -> {
                (viewStateHolder as ToolSelectionState).currentState().copy(
                    content = NetworkErrorContent(RetryAction(this@OrderScreenInteractor, params, dispatcher)),
                    isError = true
                )
            }
            // A card list outcome that is not a loaded result is shown as content with the error
            // flag set.
            outcome.listCardsOutcome !is ListOfCardsResult -> {
                (viewStateHolder as ToolSelectionState).currentState().copy(
                    content = outcome.listCardsOutcome,
                    isError = true
                )
            }
            else -> {
                // Reached when cards loaded but neither Spasibo nor a BnplResult did; the BNPL
                // outcome is only logged.
                Timber.tag("UNKNOWN BNPL ERROR").d(
                    outcome.bnplOutcome.toString()
                )
                // PayWithPartsOnly gets BnplUnavailableContent as an error, and other strategies
                // fall back to the card list alone.
                if ((stateStore as OrderScreenViewModel).getPayStrategy() == PayStrategy.PayWithPartsOnly) {
                    (viewStateHolder as ToolSelectionState).currentState().copy(
                        content = BnplUnavailableContent,
                        isError = true
                    )
                } else {
                    // In this branch the strategy is never PayWithPartsOnly, so the content check
                    // below always yields OrderScreenContent.
                    updateSelectedTool(outcome.listCardsOutcome as ListOfCardsResult)
                    (stateStore as OrderScreenViewModel).updateOrderScreen(
                        OrderScreenDataResponse((outcome.listCardsOutcome as ListOfCardsResult).body, null, null)
                    )
                    (viewStateHolder as ToolSelectionState).currentState().copy(
                        content = if ((stateStore as OrderScreenViewModel).getPayStrategy() == PayStrategy.PayWithPartsOnly) PartsOnlyContent else OrderScreenContent(
                            DefaultNetworkState)
                    )
                }
            }
        }
    }

    /**
     * Acts only when no card is selected yet and the tool list is non-empty, so an existing
     * selection is never replaced.
     */
    fun updateSelectedTool(cards: ListOfCardsResult) {
        val holder = viewStateHolder as ToolSelectionState
        if (holder.currentState().selectedTool == null) {
            val toolList = cards.body.paymentToolInfo.toolList
            if (!toolList.isNullOrEmpty()) {
                var selectedTool: ListOfCardsResponseBody.PaymentToolInfo.Tool? = holder.currentState().selectedTool
                if (selectedTool == null) {
                    // Первая приоритетная карта, если на ней хватает суммы заказа
                    selectedTool = toolList.find { it.priorityCard }
                    // The priority card is kept only if its amount covers the order amount; a
                    // missing amount on either side discards it.
                    if (selectedTool != null && selectedTool.priorityCard) {
                        val amountData = selectedTool.amountData
                        val orderAmount = cards.body.orderInfo.orderAmount
                        if (!(amountData != null && orderAmount != null && amountData.amount >= orderAmount.amount)) {
                            selectedTool = null
                        }
                    } else {
                        selectedTool = null
                    }
                    // Fallback order: the first card covering the order, otherwise the first card.
                    // For an order of 500: cards 300, 800 (priority), 900 select 800; cards 300,
                    // 400 (priority), 900 select 900; cards 300, 400 select 300.
                    if (selectedTool == null) {
                        // иначе первая карта, на которой хватает суммы заказа, иначе первая карта в списке
                        selectedTool = toolList.find { tool ->
                            val amountData = tool.amountData
                            val orderAmount = cards.body.orderInfo.orderAmount
                            amountData != null && orderAmount != null && amountData.amount >= orderAmount.amount
                        } ?: toolList[0]
                    }
                }
                // Replaces the state through copy, so only selectedTool changes.
                holder.mutableState.value = holder.mutableState.value.copy(selectedTool = selectedTool)
            }
        }
    }
}
