/*
 * Writes the typed text into the screen's search field through updateText, so the state follows
 * each input change.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.InputTextFieldState

private suspend fun CashbackViewModel.processSearch(
    input: InputTextFieldState,
    intent: Syntax<CashbackScreenState, CashbackSideEffect>,
) {
    intent.reduce {
        state.copy(search = state.search.updateText(input.value))
    }
}
