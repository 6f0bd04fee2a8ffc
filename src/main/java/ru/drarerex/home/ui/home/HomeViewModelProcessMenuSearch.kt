/*
 * Copies the text typed into the search field into the menu search state; only the input's value
 * is used.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.InputTextFieldState

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.processMenuSearch(input: InputTextFieldState) {
    reduce {
        state.copy(
            menuSearch = state.menuSearch.updateText(newValue = input.value),
        )
    }
}
