/*
 * Reacts to the payment SDK result by calling paymentStatus, flagging failure on ERROR, while
 * CANCEL does nothing.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethodType
import ru.drarerex.troika_replenish.model.EcomSdkResult

internal suspend fun TroikaReplenishViewModel.processEcomSdkResult(
    syntax: Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>,
    result: EcomSdkResult,
) {
    when (result) {
        EcomSdkResult.SUCCESS -> {
            paymentStatus()
        }

        EcomSdkResult.WAITING -> {
            // WAITING triggers paymentStatus unless the selected method is NEW_SBP, and a null
            // paymentMethod also triggers it.
            if (syntax.state.paymentMethod?.type != TroikaReplenishPaymentMethodType.NEW_SBP) {
                paymentStatus()
            }
        }

        EcomSdkResult.ERROR -> {
            paymentStatus(isFailure = true)
        }

        // Cancel leaves state untouched.
        EcomSdkResult.CANCEL -> {
        }
    }
}
