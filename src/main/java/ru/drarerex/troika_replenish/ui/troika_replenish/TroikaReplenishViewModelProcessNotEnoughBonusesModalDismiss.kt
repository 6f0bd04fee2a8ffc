/*
 * Hides the not-enough-bonuses modal on dismissal, replacing it with its hiddenState and leaving
 * other state unchanged.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>.processNotEnoughBonusesModalDismiss() {
    reduce {
        state.copy(
            notEnoughBonusesModal = state.notEnoughBonusesModal.hiddenState(),
        )
    }
}
