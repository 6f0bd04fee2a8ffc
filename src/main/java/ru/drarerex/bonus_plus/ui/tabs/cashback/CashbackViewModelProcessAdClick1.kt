package ru.drarerex.bonus_plus.ui.tabs.cashback

import mvi.IntentScope
import ru.drarerex.core.model.entity.MainNavigationAction

private suspend fun CashbackViewModel.processAdClick(
    id: Long?,
    intent: IntentScope<CashbackScreenState, CashbackSideEffect>,
) {
    // A null id posts nothing; otherwise the advertising dialog opens via a side effect.
    id?.let {
        intent.postSideEffect(
            CashbackSideEffect.OnNavigationAction(
                action = MainNavigationAction.OpenAdvertisingDialog(id = it),
            )
        )
    }
}
