/*
 * Single merchant-side action whose getActionValue returns the fixed string given at construction.
 */
package modern.payments.ecomAndroid.api.analytic.action

import modern.payments.ecomAndroid.api.analytic.Action

public enum class MerchantViewAction(
    val value: String,
) : Action {

    SPAY_RESULT("SPayResult");

    override fun getActionValue(): String {
        return value
    }
}
