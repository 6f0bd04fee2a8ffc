/*
 * Models card-to-card navigation as a closed set of events: push a fragment, or process a nullable
 * transfer result.
 */
package ru.drarerex.bank.model

import androidx.fragment.app.Fragment

sealed class TransferCard2CardNavigation {

    data class PushFragment(
        val fragment: Fragment,
    ) : TransferCard2CardNavigation()

    data class ProcessTransferCard2Card(
        val result: TransferResult?,
    ) : TransferCard2CardNavigation()

}
