/*
 * Logs a click analytics event for a currency block, then expands the currency modal for the
 * clicked type.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.home.model.CurrencyType

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.processAmountClick(type: CurrencyType, model: HomeViewModel) {
    // BONUS and COINS get their own labels, and any other type logs an empty label.
    val blockType = when (type) {
        CurrencyType.BONUS -> "bonuses"
        CurrencyType.COINS -> "tokens"
        else -> ""
    }
    model.analyticsManager.logEvent(
        "click",
        "block",
        blockType,
        screen = "main",
    )
    // The modal is copied with the clicked type and EXPANDED as its first two constructor values.
    reduce {
        state.copy(
            currencyModal = state.currencyModal.copy(type, ModalState.EXPANDED),
        )
    }
}
