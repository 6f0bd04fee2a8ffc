/*
 * Turns an ad click into a side effect that opens the advertising dialog; a null id posts nothing.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import ru.drarerex.core.model.entity.MainNavigationAction

fun DealsViewModel.processAdClick(
    id: Long?,
) {
    intent {
        id?.let { advertisingId ->
            postSideEffect(DealsSideEffect.OnNavigationAction(MainNavigationAction.OpenAdvertisingDialog(advertisingId)))
        }
    }
}
