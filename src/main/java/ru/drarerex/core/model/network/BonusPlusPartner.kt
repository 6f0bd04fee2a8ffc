/*
 * Holds one partner's id, name, optional image, favourite flag and optional cashback details.
 */
package ru.drarerex.core.model.network

data class BonusPlusPartner(
    val id: Long,
    val name: String,
    val image: String?,
    val favourited: Boolean,
    val cashback: BonusPlusPartnerCashback?
)
