package ru.drarerex.troika_replenish.ui.troika_replenish

import n30.e_2

/**
 * The url is passed on unchanged, with no validation here.
 */
internal suspend fun e_2<RoublesReplenishScreenState, RoublesReplenishSideEffect>.processAgreementLinkClick(
    url: String,
) {
    c(RoublesReplenishSideEffect.OpenLinkInBrowser(url))
}
