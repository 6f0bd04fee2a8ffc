/*
 * Does the same as the plain pop result: it posts a side effect that pops one fragment and leaves
 * the state untouched.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction

internal suspend fun processResult(
    store: Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>,
    result: RoublesReplenishResult.PopFragmentAgain
) {
    store.postSideEffect(
        RoublesReplenishSideEffect.OnNavigationAction(
            MainNavigationAction.PopFragment(1)
        )
    )
}
