/*
 * Promo code display data with a prize, actions and a button, where every field is nullable.
 */
package ru.drarerex.core.model.network

data class PromoCode(
    val logo: String?,
    val name: String?,
    val subtitle: String?,
    val body: String?,
    val statusName: String?,
    val durationName: String?,
    val prize: PromoCodePrize?,
    val actions: List<PromoCodePrizeAction>?,
    val button: PromoCodeButton?
)
