/*
 * Closed set of user actions for the Gorod card screen: object events for paging, refresh, retry,
 * feedback and partner-list taps, plus two data classes that carry the tapped Partner.
 */
package ru.drarerex.services.ui.gorod_card

import ru.drarerex.core.model.network.Partner

sealed class GorodCardViewAction {
    data object OnLoadMore : GorodCardViewAction()

    data object OnRefreshEvent : GorodCardViewAction()

    data object OnRetryClick : GorodCardViewAction()

    data object OnPartnersClick : GorodCardViewAction()

    data object OnPartnersOfflineClick : GorodCardViewAction()

    data object OnPartnersOnlineClick : GorodCardViewAction()

    data object OnFeedbackClick : GorodCardViewAction()

    /**
     * As data classes, two actions with equal partners compare equal.
     */
    data class OnPartnerClick(val partner: Partner) : GorodCardViewAction()

    data class OnPartnerLikeClick(val partner: Partner) : GorodCardViewAction()
}
