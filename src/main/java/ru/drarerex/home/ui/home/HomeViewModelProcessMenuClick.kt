/*
 * Logs an object_service block click with the menu id, then posts navigation to the menu's link.
 */
package ru.drarerex.home.ui.home

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.HomeMenu

internal suspend fun Syntax<HomeScreenState, HomeSideEffect>.processMenuClick(
    menu: HomeMenu,
    model: HomeViewModel,
) {
    // Menus without a link return before logging, so they are neither counted nor opened.
    val link = menu.link ?: return
    model.analyticsManager.logEvent(
        "click",
        "block",
        "object_service",
        menu.id.toString(),
        screen = "main",
    )
    postSideEffect(
        HomeSideEffect.OnNavigationAction(
            navigationAction = MainNavigationAction.OpenByLink(link = link),
        )
    )
}
