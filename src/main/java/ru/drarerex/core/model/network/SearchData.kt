/*
 * Groups search results by kind (coupons, deals, FAQ cards and partners), each list nullable,
 * together with a numeric search id.
 */
package ru.drarerex.core.model.network

data class SearchData(
    val coupons: List<CouponProductSearchResult>?,
    val deals: List<DealSearchResult>?,
    val faq: List<FaqCardSearchResult>?,
    val partners: List<PartnerCardMicro>?,
    val searchId: Long
)
