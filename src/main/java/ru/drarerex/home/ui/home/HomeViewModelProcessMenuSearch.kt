package ru.drarerex.home.ui.home

import n30.e_2
import ru.drarerex.core.model.entity.InputTextFieldState

private suspend fun e_2<HomeScreenState, HomeSideEffect>.processMenuSearch(input: InputTextFieldState) {
    // Only the input's value is taken; the rest of its state is ignored.
    d {
        copy(
            menuSearch = menuSearch.updateText(value = input.value),
        )
    }
}
