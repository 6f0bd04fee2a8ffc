/*
 * Handles the pop result by posting a navigation side effect that pops one fragment; the screen
 * state is not changed.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction

internal suspend fun processResult(
    store: Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>,
    result: RoublesReplenishResult.PopFragment
) {
    store.postSideEffect(
        RoublesReplenishSideEffect.OnNavigationAction(
            MainNavigationAction.PopFragment(1)
        )
    )
}
