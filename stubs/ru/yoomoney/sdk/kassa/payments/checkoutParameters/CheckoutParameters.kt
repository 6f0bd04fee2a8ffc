// Stand-in for the YooKassa mobile SDK's checkout parameters (ru.yoomoney.sdk.kassa.payments, not
// served here): only the members the market's product confirmation calls.
package ru.yoomoney.sdk.kassa.payments.checkoutParameters

import java.math.BigDecimal
import java.util.Currency
import ru.yoomoney.sdk.kassa.payments.ui.color.ColorScheme

data class Amount(val value: BigDecimal, val currency: Currency)

enum class PaymentMethodType { YOO_MONEY, BANK_CARD, SBERBANK, GOOGLE_PAY, SBP }

enum class SavePaymentMethod { ON, OFF, USER_SELECTS }

data class PaymentParameters(
    val amount: Amount,
    val title: String,
    val subtitle: String,
    val clientApplicationKey: String,
    val shopId: String,
    val savePaymentMethod: SavePaymentMethod,
    val paymentMethodTypes: Set<PaymentMethodType> = emptySet(),
    val userPhoneNumber: String? = null,
)

data class UiParameters(val showLogo: Boolean = true, val colorScheme: ColorScheme? = null)
