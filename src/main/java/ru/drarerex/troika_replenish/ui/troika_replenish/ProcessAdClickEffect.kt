/*
 * Turns an ad click into a navigation side effect that opens the advertising dialog for the given
 * id.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction

internal suspend fun processAdClick(
    syntax: Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>,
    id: Long?
) {
    // A null id posts nothing.
    if (id == null) {
        return
    }
    syntax.postSideEffect(
        RoublesReplenishSideEffect.OnNavigationAction(
            action = MainNavigationAction.OpenAdvertisingDialog(
                id = id
            )
        )
    )
}
