/*
 * Turns a click on the bank card storage agreement link into a navigation side effect that opens
 * the given link, without touching screen state.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link

internal suspend fun processStoreBankCardAgreementLinkClick(
    store: Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>,
    value: Link
) {
    store.postSideEffect(
        RoublesReplenishSideEffect.OnNavigationAction(
            MainNavigationAction.OpenByLink(value)
        )
    )
}
