/*
 * Immutable screen state: the ScreenState to show, plus the body HTML, which is empty by default.
 */
package ru.drarerex.profile.ui.account_deleting

import ru.drarerex.core.model.entity.ScreenState

data class AccountDeletingScreenState(
    val screenState: ScreenState,
    val htmlText: String = "",
)
