/*
 * Closes the services modal by replacing it with its hidden state; nothing else in the screen
 * state changes.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun processServiceModalDismiss(
    store: Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>
) {
    store.reduce {
        state.copy(
            servicesModal = state.servicesModal.hiddenState()
        )
    }
}
