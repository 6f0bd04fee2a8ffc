package ru.drarerex.home.ui.metro_map

import n30.e_2
import ru.drarerex.core.model.entity.MainNavigationAction

private suspend fun MetroMapViewModel.processBannerAdClick(
    scope: e_2<MetroMapScreenState, MetroMapSideEffect>,
    id: Long?
) = id?.let {
    // A null id returns null and calls nothing; otherwise the id opens the advertising dialog.
    scope.c(
        MetroMapSideEffect.OnNavigationAction(
            MainNavigationAction.OpenAdvertisingDialog(it)
        )
    )
}
