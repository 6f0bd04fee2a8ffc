package ru.drarerex.home.ui.metro_map

import n30.e_2
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType

/**
 * RETRY reruns the request in place; every other link type becomes a navigation side effect
 * carrying the link.
 */
private suspend fun MetroMapViewModel.processErrorActionClickEffect(link: Link, container: e_2<MetroMapScreenState, MetroMapSideEffect>) {
    if (link.type == LinkType.RETRY) {
        processRetryClick()
    } else {
        val sideEffect = MetroMapSideEffect.OnNavigationAction(MainNavigationAction.OpenByLink(link))
        container.c(sideEffect)
    }
}
