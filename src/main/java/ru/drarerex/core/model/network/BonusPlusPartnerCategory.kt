/*
 * Names a partner category, whose id may be null, together with its page of partners.
 */
package ru.drarerex.core.model.network

data class BonusPlusPartnerCategory(
    val id: Long?,
    val name: String,
    val partners: BonusPlusPartnerElements
)
