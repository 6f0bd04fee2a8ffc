package ru.drarerex.search

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.CouponProductSearchResult
import ru.drarerex.core.model.network.DealSearchResult
import ru.drarerex.core.model.network.FaqCardSearchResult
import ru.drarerex.core.model.network.PartnerCardMicro
import ru.drarerex.core.model.network.SearchHint

/**
 * User input on the search screen. Each click case carries the tapped item itself rather than a
 * position, and OnSearchClearClick and OnRetryClick carry nothing, so they are data objects.
 */
sealed class SearchViewAction {
    data class OnSearch(val input: InputTextFieldState) : SearchViewAction()
    data object OnSearchClearClick : SearchViewAction()
    data object OnRetryClick : SearchViewAction()
    data class OnPartnerClick(val partner: PartnerCardMicro) : SearchViewAction()
    data class OnChipClick(val hint: SearchHint) : SearchViewAction()
    data class OnCouponClick(val coupon: CouponProductSearchResult) : SearchViewAction()
    data class OnDealClick(val deal: DealSearchResult) : SearchViewAction()
    data class OnFaqClick(val faq: FaqCardSearchResult) : SearchViewAction()
}
