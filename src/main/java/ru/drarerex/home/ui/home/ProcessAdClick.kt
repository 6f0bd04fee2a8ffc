/*
 * Posts a navigation side effect that opens the advertising dialog for a clicked ad.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.processAdClick(adId: Long?) {
    // A null id posts nothing.
    if (adId == null) return
    postSideEffect(HomeSideEffect.OnNavigationAction(MainNavigationAction.OpenAdvertisingDialog(adId)))
}
