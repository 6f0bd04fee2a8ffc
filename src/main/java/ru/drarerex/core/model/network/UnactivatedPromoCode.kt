/*
 * A promo code not yet activated: a required id plus optional display texts.
 */
package ru.drarerex.core.model.network

data class UnactivatedPromoCode(
    val id: Long,
    val name: String?,
    val body: String?,
    val btnLabel: String?,
    val value: String?,
)
