/*
 * Sealed navigation outcomes for transfers: push a fragment, or process a transfer result that may
 * be null.
 */
package ru.drarerex.bank.model

import androidx.fragment.app.Fragment

sealed class TransferBetweenAccountsNavigation {
    data class PushFragment(val fragment: Fragment) : TransferBetweenAccountsNavigation()
    data class ProcessTransferBetweenAccounts(val result: TransferResult?) :
        TransferBetweenAccountsNavigation()
}
