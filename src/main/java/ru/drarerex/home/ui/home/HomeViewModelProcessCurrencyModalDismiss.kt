/*
 * Hides the currency modal by setting its state to HIDDEN while keeping its other fields
 * unchanged.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.ModalState

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.processCurrencyModalDismiss() {
    reduce {
        state.copy(
            currencyModal = state.currencyModal.copy(
                state = ModalState.HIDDEN,
            )
        )
    }
}
