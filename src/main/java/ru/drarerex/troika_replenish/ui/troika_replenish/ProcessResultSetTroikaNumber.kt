/*
 * Writes a Troika number received as a result into the input field and clears the balance in the
 * same reduce.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun processResult(
    store: Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>,
    result: RoublesReplenishResult.SetTroikaNumber
) {
    // Only plain spaces are removed, so "1234 567 890" becomes "1234567890"; other whitespace
    // stays.
    val troikaNumberNoSpace = result.troikaNumber.replace(" ", "")
    store.reduce {
        state.copy(
            troikaNumberInput = state.troikaNumberInput.updateText(troikaNumberNoSpace),
            balance = null,
        )
    }
}
