/*
 * One page of partners, made of a nullable list plus a hasMore flag for further pages.
 */
package ru.drarerex.core.model.network

data class BonusPlusPartnerElements(
    val elements: List<BonusPlusPartner>?,
    val hasMore: Boolean
)
