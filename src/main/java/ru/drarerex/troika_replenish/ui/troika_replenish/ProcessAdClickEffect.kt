package ru.drarerex.troika_replenish.ui.troika_replenish

import n30.e_2
import ru.drarerex.core.model.entity.MainNavigationAction

internal suspend fun processAdClick(
    e: e_2<RoublesReplenishScreenState, RoublesReplenishSideEffect>,
    id: Long?
) {
    val adId = id
    // A null id returns here without any navigation.
    if (adId == null) {
        return
    }
    e.c(
        RoublesReplenishSideEffect.OnNavigationAction(
            action = MainNavigationAction.OpenAdvertisingDialog(
                id = adId
            )
        )
    )
}
