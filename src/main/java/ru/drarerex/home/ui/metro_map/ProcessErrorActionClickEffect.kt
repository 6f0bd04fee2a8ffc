/*
 * Handles a tap on an error action: a retry link repeats the failed request through
 * processRetryClick, and any other link is posted as an open-by-link navigation side effect.
 */
package ru.drarerex.home.ui.metro_map

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType

private suspend fun MetroMapViewModel.processErrorActionClickEffect(link: Link, container: Syntax<MetroMapScreenState, MetroMapSideEffect>) {
    if (link.type == LinkType.RETRY) {
        processRetryClick()
    } else {
        val sideEffect = MetroMapSideEffect.OnNavigationAction(MainNavigationAction.OpenByLink(link))
        container.postSideEffect(sideEffect)
    }
}
