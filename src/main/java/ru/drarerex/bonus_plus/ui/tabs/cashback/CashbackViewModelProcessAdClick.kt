/*
 * Turns an ad click into a navigation side effect that opens the advertising dialog for that ad.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction

private suspend fun CashbackViewModel.processAdClick(
    id: Long?,
    intent: Syntax<CashbackScreenState, CashbackSideEffect>,
) {
    // A null id posts nothing, so the click is ignored.
    id?.let {
        intent.postSideEffect(
            CashbackSideEffect.OnNavigationAction(
                action = MainNavigationAction.OpenAdvertisingDialog(id = it),
            )
        )
    }
}
