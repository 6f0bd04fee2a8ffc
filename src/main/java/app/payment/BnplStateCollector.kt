/*
 * Turns each BNPL payment-plan response into a BnplUiState and passes it downstream, updating the
 * view model and shared payment state along the way. One of three branches runs. The installment
 * plan runs when the plan has payments, BNPL is enabled for the user and no restriction is active.
 * Plain payment runs when a plan exists but BNPL is disabled. Otherwise only the order total is
 * shown. Each branch sends an analytics event and sets the button text, payment amount, amount
 * items and BNPL-hidden flag before emitting. Currency and order totals come from the view model's
 * cached card list, so when it is null the currency is empty and totals are 0.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.R
import spay.sdk.domain.model.BnplMethod
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.view.BnplButtonCompositeView

internal class BnplStateCollector(
    val downstream: FlowCollector<BnplUiState>,
    val viewModel: BnplViewModel,
    val state: PaymentStateData,
    val configProvider: ConfigHolder,
) : FlowCollector<PaymentPlanBnplResponseBody?> {
    override suspend fun emit(value: PaymentPlanBnplResponseBody?) {
        val body = value
        val cardsBody = viewModel.listOfCards.value
        // Currency comes from the cached card list, not the plan response, and is used for every
        // formatted price below.
        val currencySymbol = cardsBody?.orderInfo?.orderAmount?.currency ?: ""
        val payments = body?.graphBnpl?.payments
        val graphBnpl = body?.graphBnpl?.count
        var uiState: BnplUiState
        when {
            // Empty payments or an active restriction fail this check. With BNPL enabled but an
            // empty list, the second branch also fails, so the else branch runs.
            graphBnpl != null && payments != null && payments.isNotEmpty()
                    && PayChecks.isEnabled(viewModel.settings, PaymentType.BNPL, Initiator.BY_USER)
                    && !viewModel.restrictions.isActive() -> {
                viewModel.router.send(
                    AnalyticsEvent(
                        eventType = AnalyticsEventType.LC_PAY_BNPL_AVAILABLE,
                        screenType = ScreenType.PAY_VIEW,
                        productLine = ProductLine.LC,
                    ),
                )
                viewModel.buttonText.value = CardNameFormatter.textOf(R.string.spay_pay_bnpl)
                // payments is non-empty on this path.
                state.paymentAmount.value = payments[0].amount

                // Sums all installments as Long. For example, four payments of 2500 give 10000,
                // which is formatted once and reused in every row's text.
                val totalAmount = payments.fold(0L) { acc, a -> acc + a.amount }
                val totalFormatted = CardMapper.formatAmount(totalAmount)

                // Builds one row per installment. Only the first row of a six-part plan, as judged
                // by repository.payStrategy, gets commission wording. Every other row shows the
                // total with that payment's date.
                val priceItems = payments.mapIndexed { index, payment ->
                    BnplPaymentItem(
                        CardMapper.formatPrice(payment.amount, currencySymbol),
                        if (viewModel.repository.payStrategy is BnplMethod.SixPartPayment && index == 0) {
                            // The zero check uses the raw retryCount, but the shown value uses
                            // integer division by 100, so 250 becomes 2 and 99 becomes 0.
                            if (viewModel.repository.retryCount != 0) {
                                TextItem(
                                    R.string.spay_currency_pattern_with_commission_from_total,
                                    listOf(
                                        totalFormatted,
                                        "\u20bd",
                                        viewModel.repository.retryCount / 100,
                                        "\u20bd",
                                    ),
                                )
                            } else {
                                TextItem(
                                    R.string.spay_currency_pattern_with_empty_commission_from_total,
                                    listOf(
                                        totalFormatted,
                                        "\u20bd",
                                    ),
                                )
                            }
                        } else {
                            TextItem(
                                R.string.spay_currency_pattern_from_total,
                                listOf(
                                    totalFormatted,
                                    "\u20bd",
                                    payment.date,
                                ),
                            )
                        },
                    )
                }

                viewModel.amountItems.value = priceItems

                // This checks selectedBnplMethod, not repository.payStrategy as the rows do. This
                // branch only ever sets the flag to true.
                if (viewModel.selectedBnplMethod is BnplMethod.SixPartPayment) {
                    BnplButtonCompositeView.isSixPartPayment = true
                }
                BnplViewModel.setBnplHidden(viewModel, false)

                // body is non-null here because graphBnpl.count was non-null. number is the
                // installment count as text and amount is the first payment.
                uiState = BnplUiState(
                    number = payments.count().toString(),
                    amount = payments[0].amount,
                    isPayInstallmentsAvailable = true,
                    buttonText = body!!.buttonBnpl,
                )
            }

            // The count check smart-casts body to non-null, which lets body.buttonBnpl below
            // compile. payments may be empty on this path.
            body?.graphBnpl?.count != null && payments != null
                    && !PayChecks.isEnabled(viewModel.settings, PaymentType.BNPL, Initiator.BY_USER)
                    && !viewModel.restrictions.isActive() -> {
                viewModel.router.send(
                    AnalyticsEvent(
                        eventType = AnalyticsEventType.LC_PAY_BNPL_AVAILABLE,
                        screenType = ScreenType.PAY_VIEW,
                        productLine = ProductLine.LC,
                    ),
                )
                viewModel.buttonText.value = CardNameFormatter.textOf(R.string.spay_pay_text)
                // Falls back to 0 when the card list or its order amount is missing.
                val totalAmount = viewModel.listOfCards.value?.orderInfo?.orderAmount?.amount ?: 0L
                state.paymentAmount.value = totalAmount

                viewModel.amountItems.value = listOf(
                    PriceItem(
                        text = CardMapper.formatPrice(totalAmount, currencySymbol),
                        amount = totalAmount,
                    ),
                )
                BnplViewModel.setBnplHidden(viewModel, true)

                uiState = BnplUiState(
                    isPayInstallmentsAvailable = false,
                    buttonText = body.buttonBnpl,
                )
            }

            else -> {
                viewModel.router.send(
                    AnalyticsEvent(
                        eventType = AnalyticsEventType.LC_PAY_BNPL_UNAVAILABLE,
                        screenType = ScreenType.PAY_VIEW,
                        productLine = ProductLine.LC,
                    ),
                )
                val totalAmount = viewModel.listOfCards.value?.orderInfo?.orderAmount?.amount ?: 0L
                state.paymentAmount.value = totalAmount

                // A zero total with binding required shows the localized enable text instead of a
                // price. A missing sdkConfig throws MissingConfigException instead of emitting.
                val orderAmountItem = if (totalAmount == 0L &&
                    state.merchantInfo.value?.bindingIsNeeded == true
                ) {
                    viewModel.buttonText.value = CardNameFormatter.textOf(R.string.spay_enable_text)
                    PriceItem(
                        text = PlainTextItem(
                            (configProvider.sdkConfig ?: throw MissingConfigException).localization.enableSPay,
                        ),
                        amount = 0,
                    )
                } else {
                    viewModel.buttonText.value = CardNameFormatter.textOf(R.string.spay_pay_text)
                    PriceItem(
                        text = CardMapper.formatPrice(totalAmount, currencySymbol),
                        amount = totalAmount,
                    )
                }

                viewModel.amountItems.value = listOf(orderAmountItem)
                BnplViewModel.setBnplHidden(viewModel, true)
                // Default BnplUiState, so the plan's button text is not carried on this path.
                uiState = BnplUiState()
            }
        }
        // Exactly one state is emitted per upstream value, after all the view-model side effects
        // above.
        downstream.emit(uiState)
    }
}
