/*
 * Defines the closed set of user actions on the replenish result screen; only a button click
 * carries a link, which may be null.
 */
package ru.drarerex.troika_replenish.ui.replenish_result

import ru.drarerex.core.model.network.Link

sealed class SuccessReplenishViewAction {
    data object OnCloseClick : SuccessReplenishViewAction()
    data object OnRetryClick : SuccessReplenishViewAction()
    data class OnButtonClick(
        val link: Link?,
    ) : SuccessReplenishViewAction()
}
