/*
 * Possible bank card states. Only ReadyToUse carries data, its balance.
 */
package ru.drarerex.home.model

import java.math.BigDecimal

sealed class BankCardState {

    object NotActivated : BankCardState()

    object Blocked : BankCardState()

    class ReadyToUse(val balance: BigDecimal) : BankCardState()

    object NotBound : BankCardState()

    object SessionOut : BankCardState()

}
