/*
 * Wraps the optional list of deals returned for a partner.
 */
package ru.drarerex.core.model.network

data class PartnerDeals(
    val elements: List<BonusPlusDeal>?
)
