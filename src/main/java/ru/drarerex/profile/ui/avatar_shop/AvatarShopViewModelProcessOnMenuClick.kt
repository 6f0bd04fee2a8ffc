/*
 * Handles a tap on a menu tab. It logs an analytics click event naming that tab, then stores the
 * tab as selected, which decides which panel later item clicks update.
 */
package ru.drarerex.profile.ui.avatar_shop

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.AvatarShopTab

private suspend fun Syntax<AvatarShopScreenState, AvatarShopSideEffect>.processOnMenuClick(
    tab: AvatarShopTab,
    viewModel: AvatarShopViewModel,
) {
    viewModel.analyticsManager.logEvent(
        "click",
        "button",
        "menu",
        when (tab) {
            AvatarShopTab.CHARACTERS -> "characters"
            AvatarShopTab.BACKGROUNDS -> "backgrounds"
            AvatarShopTab.PURCHASES -> "purchases"
        },
        "game_shop"
    )

    reduce {
        state.copy(selectedTab = tab)
    }
}
