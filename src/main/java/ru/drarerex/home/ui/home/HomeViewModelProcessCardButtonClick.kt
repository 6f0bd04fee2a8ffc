/*
 * Logs a card button click tagged with the link's type, then posts a side effect opening that
 * link.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.processCardButtonClick(
    link: Link?,
    model: HomeViewModel,
) {
    // A null link returns early: no event, no navigation.
    link ?: return

    model.analyticsManager.logEvent(
        "click",
        "button",
        "card",
        link.type?.type,
        "main"
    )
    postSideEffect(
        HomeSideEffect.OnNavigationAction(
            MainNavigationAction.OpenByLink(link = link)
        )
    )
}
