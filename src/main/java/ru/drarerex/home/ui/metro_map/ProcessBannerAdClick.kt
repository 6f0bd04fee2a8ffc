/*
 * Posts a side effect that opens the advertising dialog for a clicked ad id; a null id posts
 * nothing.
 */
package ru.drarerex.home.ui.metro_map

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction

private suspend fun MetroMapViewModel.processBannerAdClick(
    scope: Syntax<MetroMapScreenState, MetroMapSideEffect>,
    id: Long?
) = id?.let {
    scope.postSideEffect(
        MetroMapSideEffect.OnNavigationAction(
            MainNavigationAction.OpenAdvertisingDialog(it)
        )
    )
}
