/*
 * Logs a card button click tagged with the link's type on the main screen, then posts navigation
 * to that link.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.processCardMoreClick(
    link: Link?,
    model: HomeViewModel,
) {
    // A null link returns early: nothing is logged or posted.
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
