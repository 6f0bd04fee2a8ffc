// Stand-in for the YooKassa mobile SDK (ru.yoomoney.sdk.kassa.payments, not served here): only the
// members the market's product confirmation calls. It answers unpaid: the tokenization and 3-D Secure
// screens are one plain activity that closes at once with RESULT_CANCELED, so no token is ever issued.
package ru.yoomoney.sdk.kassa.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.yoomoney.sdk.kassa.payments.ui.color.ColorScheme

object Checkout {
    const val EXTRA_PAYMENT_TOKEN = "ru.yoomoney.sdk.kassa.payments.extra.PAYMENT_TOKEN"
    const val EXTRA_PAYMENT_METHOD_TYPE = "ru.yoomoney.sdk.kassa.payments.extra.PAYMENT_METHOD_TYPE"

    fun createTokenizeIntent(context: Context, paymentParameters: PaymentParameters, uiParameters: UiParameters = UiParameters()): Intent =
        Intent(context, CheckoutActivity::class.java)

    fun create3dsIntent(context: Context, url: String, colorScheme: ColorScheme): Intent =
        Intent(context, CheckoutActivity::class.java)

    /** Reads a token from a tokenization result; the stand-in's screen never returns one. */
    fun createTokenizationResult(data: Intent): TokenizationResult = TokenizationResult(
        data.getStringExtra(EXTRA_PAYMENT_TOKEN) ?: throw IllegalStateException("No payment token"),
        PaymentMethodType.valueOf(data.getStringExtra(EXTRA_PAYMENT_METHOD_TYPE) ?: PaymentMethodType.BANK_CARD.name),
    )
}

data class TokenizationResult(val paymentToken: String, val paymentMethodType: PaymentMethodType)

/** The SDK's screens: closes unpaid. */
class CheckoutActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
