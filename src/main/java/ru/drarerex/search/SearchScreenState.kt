/*
 * Holds the whole search screen as one immutable value: a required screen state, hint chips, the
 * query field, and result lists for coupons, deals, FAQ cards and partners.
 */
package ru.drarerex.search

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.CouponProductSearchResult
import ru.drarerex.core.model.network.DealSearchResult
import ru.drarerex.core.model.network.FaqCardSearchResult
import ru.drarerex.core.model.network.PartnerCardMicro
import ru.drarerex.core.model.network.SearchHint

/**
 * Only screenState lacks a default, so a fresh instance starts with an empty query and empty lists
 * until copy fills them.
 */
data class SearchScreenState(val screenState: ScreenState,
                             val hints: List<SearchHint> = emptyList(),
                             val search: InputTextFieldState = InputTextFieldState(),
                             val coupons: List<CouponProductSearchResult> = emptyList(),
                             val deals: List<DealSearchResult> = emptyList(),
                             val faq: List<FaqCardSearchResult> = emptyList(),
                             val partners: List<PartnerCardMicro> = emptyList()
)
