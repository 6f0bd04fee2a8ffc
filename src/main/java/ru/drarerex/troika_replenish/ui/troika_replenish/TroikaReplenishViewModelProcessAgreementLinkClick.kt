/*
 * Forwards a clicked agreement link URL to the view as a browser-open side effect.
 */
package ru.drarerex.troika_replenish.ui.troika_replenish

import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<RoublesReplenishScreenState, RoublesReplenishSideEffect>.processAgreementLinkClick(
    url: String,
) {
    postSideEffect(RoublesReplenishSideEffect.OpenLinkInBrowser(url))
}
