package app.binding

import android.content.Context
import app.ecom.ext.currencySymbol
import app.ecom.ext.formatAmount
import app.ecom.ext.longOrZero
import modern.payments.ecomAndroid.domain.model.OrderInfo
import modern.payments.ecomandroid.R
import text.StringResourceFormatter.format

/**
 * Formats the order amount together with its currency symbol
 */
internal fun OrderInfo.OrderAmount?.formatAmount(context: Context): String {
    // A null order or amount formats as zero.
    val amount = this?.amount.longOrZero().formatAmount()
    val currency = this?.currency?.currencySymbol()

    // A missing currency leaves an empty symbol in the pattern rather than failing.
    return format(R.string.ecom_currency_pattern, amount, currency ?: "").resolve(context)
}
