/*
 * Chooses the pay button text: empty for the payment-account strategy, otherwise the given amount,
 * falling back to the plain pay text when that is null.
 */
package app.payment

import spay.sdk.domain.model.PayStrategy

class PayButtonTextResolver : suspend (AmountSource?, PayStrategy) -> AmountSource {

    override suspend fun invoke(amountBuilder: AmountSource?, strategy: PayStrategy): AmountSource =
        when (strategy) {
            is PayStrategy.PayWithPaymentAccount -> textOf(spay.sdk.R.string.spay_empty_string)
            else -> amountBuilder ?: textOf(spay.sdk.R.string.spay_pay_text)
        }
}
