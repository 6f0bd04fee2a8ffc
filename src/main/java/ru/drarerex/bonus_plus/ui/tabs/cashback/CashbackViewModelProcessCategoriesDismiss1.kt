package ru.drarerex.bonus_plus.ui.tabs.cashback

import mvi.IntentScope

private suspend fun CashbackViewModel.processCategoriesDismiss(
    intent: IntentScope<CashbackScreenState, CashbackSideEffect>,
) {
    intent.reduce {
        // Only the categories flag changes; the rest of the state is copied.
        state.copy(isCategoriesVisible = false)
    }
}
