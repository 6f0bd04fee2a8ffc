/*
 * Sealed set of navigation events, so a when over it can be exhaustive: process a possibly null
 * TransferResult, or push a Fragment.
 */
package ru.drarerex.bank.model

import androidx.fragment.app.Fragment

sealed class TransferWithPhoneNavigation {
    data class ProcessTransferWithPhone(val result: TransferResult?) : TransferWithPhoneNavigation()
    data class PushFragment(val fragment: Fragment) : TransferWithPhoneNavigation()
}
