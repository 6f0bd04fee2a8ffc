/*
 * Immutable UI state for the currency info sheet; empty text until loaded.
 */
package ru.drarerex.home.ui.home.currency_info

import ru.drarerex.core.model.entity.ScreenState

data class CurrencyInfoScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val body: String = "",
    val btnLabel: String = "",
)
