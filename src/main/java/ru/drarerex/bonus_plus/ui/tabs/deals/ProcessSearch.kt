/*
 * Copies the typed text from the input field state into the deals screen's search field, keeping
 * the rest of state.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.InputTextFieldState

internal suspend fun Syntax<DealsScreenState, DealsSideEffect>.processSearch(input: InputTextFieldState) {
    reduce {
        state.copy(search = state.search.updateText(input.value))
    }
}
