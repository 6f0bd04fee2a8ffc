package ru.drarerex.home.ui.home

import mvi.IntentScope
import ru.drarerex.core.model.entity.MainNavigationAction

internal suspend fun IntentScope<HomeScreenState, HomeSideEffect>.processAdClick(adId: Long?) {
    // A null id means no ad to open, so nothing is posted.
    if (adId == null) return
    postSideEffect(HomeSideEffect.OnNavigationAction(MainNavigationAction.OpenAdvertisingDialog(adId)))
}
