/*
 * One page of micro partner cards, with a hasMore flag and a nullable searchId.
 */
package ru.drarerex.core.model.network

data class BonusPlusPartners(
    val elements: List<PartnerCardMicro>?,
    val hasMore: Boolean,
    val searchId: Long?
)
