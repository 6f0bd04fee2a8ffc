/*
 * Models credit-card replenish navigation as a closed set of two events: push a fragment, or
 * process a nullable transfer result.
 */
package ru.drarerex.bank.model

import androidx.fragment.app.Fragment

sealed class TransferCreditCardReplenishNavigation {

    data class PushFragment(
        val fragment: Fragment,
    ) : TransferCreditCardReplenishNavigation()

    data class ProcessTransferCreditCardReplenish(
        val result: TransferResult?,
    ) : TransferCreditCardReplenishNavigation()

}
