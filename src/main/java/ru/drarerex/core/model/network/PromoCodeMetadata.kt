/*
 * Top-level promo-code metadata grouping title, form, archive tab and unactivated-code data, all
 * nullable.
 */
package ru.drarerex.core.model.network

data class PromoCodeMetadata(
    val title: String?,
    val form: PromoCodeForm?,
    val archive: PromoCodeArchiveTab?,
    val unactivatedPromoCode: UnactivatedPromoCode?
)
